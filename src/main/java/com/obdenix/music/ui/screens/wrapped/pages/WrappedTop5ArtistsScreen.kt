/*
 * Numbers the given artists from 1, one line each under the page title. Every entry is listed, and
 * an empty list shows only the title.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.runtime.Composable
import com.obdenix.music.db.entities.ArtistEntity

@Composable
fun WrappedTop5ArtistsScreen(artists: List<ArtistEntity>) = WrappedPage(ComposableSingletonsWrappedTop5ArtistsScreen.title) {
    artists.forEachIndexed { index, artist -> WrappedText("${index + 1}. ${artist.name}") }
}
