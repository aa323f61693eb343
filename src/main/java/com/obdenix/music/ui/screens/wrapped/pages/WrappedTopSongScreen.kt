/*
 * Shows the song's title at 40 sp and its artists' names, joined with commas, at 18 sp. A null
 * song leaves both lines empty.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.obdenix.music.db.entities.Song

@Composable
fun WrappedTopSongScreen(song: Song?) = WrappedPage(topSongTitle) {
    WrappedText(song?.song?.title.orEmpty(), 40.sp)
    WrappedText(song?.artists.orEmpty().joinToString { it.name }, 18.sp)
}
