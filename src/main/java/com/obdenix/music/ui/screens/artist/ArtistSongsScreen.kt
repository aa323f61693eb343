/*
 * Shows one artist's songs under a title bar and plays the whole list from whichever song is
 * tapped. The artist and song flows are collected as state. The songs become media items once per
 * new list, and that same list both feeds the rows and becomes the play queue, so a row's index is
 * also the queue's start position.
 */
package com.obdenix.music.ui.screens.artist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.ui.screens.playlist.MediaListItem
import com.obdenix.music.viewmodels.ArtistSongsViewModel

/** All the artist's songs; tapping one plays them from it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistSongsScreen(navController: NavController, viewModel: ArtistSongsViewModel = hiltViewModel()) {
    val playerConnection = LocalPlayerConnection.current
    val artist by viewModel.artist.collectAsState()
    val songs by viewModel.songs.collectAsState()
    // Keyed on songs, so the mapping reruns only when a new song list arrives, not on every
    // recomposition.
    val items = remember(songs) { songs.map { it.toMediaItem() } }
    // While the artist is still null its name is empty, so the title starts with the colon; the
    // same text also names the queue.
    val title = "${artist?.name.orEmpty()}: ${stringResource(R.string.artist_songs)}"
    val singletons = ComposableSingletonsArtistSongsScreen
    Column {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = navController::navigateUp, content = singletons.getBackIcon()) },
        )
        LazyColumn {
            // Media ids are the row keys, and LazyColumn throws on duplicate keys. Tapping the
            // third row builds ListQueue(title, items, 2); with no player connection the tap does
            // nothing.
            itemsIndexed(items, key = { _, item -> item.mediaId }) { index, item ->
                MediaListItem(item, { playerConnection?.playQueue(ListQueue(title, items, index)) }, singletons.getSongMenuIcon())
            }
        }
    }
}
