/*
 * Shows the top artist's name at 40 sp under topArtistTitle. A null artist leaves the line empty.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.obdenix.music.db.entities.ArtistEntity

@Composable
fun WrappedTopArtistScreen(artist: ArtistEntity?) = WrappedPage(topArtistTitle) {
    WrappedText(artist?.name.orEmpty(), 40.sp)
}
