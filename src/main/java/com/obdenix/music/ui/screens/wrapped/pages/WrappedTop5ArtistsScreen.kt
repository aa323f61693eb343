package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.runtime.Composable
import com.obdenix.music.db.entities.ArtistEntity

@Composable
fun WrappedTop5ArtistsScreen(artists: List<ArtistEntity>) = WrappedPage(`ComposableSingletons$WrappedTop5ArtistsScreenKt`.`lambda$-548604925`) {
    artists.forEachIndexed { index, artist -> WrappedText("${index + 1}. ${artist.name}") }
}
