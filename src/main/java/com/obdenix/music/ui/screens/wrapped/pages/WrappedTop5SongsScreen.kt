/*
 * Lists each song's title, numbered from 1, under the page title. Before the data arrives the list
 * is empty, so only the title shows.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.runtime.Composable
import com.obdenix.music.db.entities.Song

@Composable
fun WrappedTop5SongsScreen(songs: List<Song>) = WrappedPage(ComposableSingletonsWrappedTop5SongsScreen.title) {
    songs.forEachIndexed { index, song -> WrappedText("${index + 1}. ${song.song.title}") }
}
