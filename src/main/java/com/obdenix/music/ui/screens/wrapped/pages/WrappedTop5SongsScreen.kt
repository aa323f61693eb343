package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.runtime.Composable
import com.obdenix.music.db.entities.Song

@Composable
fun WrappedTop5SongsScreen(songs: List<Song>) = WrappedPage(`ComposableSingletons$WrappedTop5SongsScreenKt`.`lambda$1122550915`) {
    songs.forEachIndexed { index, song -> WrappedText("${index + 1}. ${song.song.title}") }
}
