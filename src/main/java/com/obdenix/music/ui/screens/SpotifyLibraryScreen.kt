/*
 * Shows the library items from the view model's state flow, with a local toggle between a
 * one-column list and an adaptive grid. Both layouts key rows by item uri and branch on the two
 * kinds of library item. Folders are drawn without a tap action, and playlists get a click
 * modifier that navigates to their tracks. An error message from the view model sits above the
 * items.
 */
package com.obdenix.music.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.ui.component.SpotifyFolderGridItem
import com.obdenix.music.ui.component.SpotifyFolderListItem
import com.obdenix.music.ui.component.SpotifyPlaylistGridItem
import com.obdenix.music.ui.component.SpotifyPlaylistListItem
import com.obdenix.music.ui.screens.library.SpotifyPlaylistNavigateAction
import com.obdenix.music.viewmodels.SpotifyViewModel
import com.obdenix.spotify.models.SpotifyLibraryItem

/** The user's Spotify folders and playlists, as a list or a grid; a playlist opens its tracks. */
@Composable
fun SpotifyLibraryScreen(navController: NavController, viewModel: SpotifyViewModel) {
    val items by viewModel.libraryItems.collectAsState()
    val error by viewModel.error.collectAsState()
    // Plain remember, not rememberSaveable, so the layout choice is lost on a configuration change
    // or when the screen is recreated.
    val grid = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = { grid.value = !grid.value }) {
            // The label names the layout that a tap switches to, not the current one.
            Text(stringResource(if (grid.value) R.string.spotify_show_list else R.string.spotify_show_grid))
        }
        // The error is shown above the items rather than in their place, so any list already
        // loaded stays visible.
        error?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        if (grid.value) {
            // Adaptive cells fit as many columns of at least 160 dp as the width allows; for
            // example, 360 dp gives two columns of 180 dp.
            LazyVerticalGrid(GridCells.Adaptive(160.dp)) {
                // Uris serve as keys, so they must be unique across folders and playlists
                // together.
                items(items, key = { it.uri }) { item ->
                    when (item) {
                        is SpotifyLibraryItem.Folder -> SpotifyFolderGridItem(item.folder, fillMaxWidth = true)
                        is SpotifyLibraryItem.Playlist -> SpotifyPlaylistGridItem(
                            item.playlist,
                            Modifier.clickable(onClick = SpotifyPlaylistNavigateAction(navController, item.playlist)),
                            fillMaxWidth = true,
                        )
                    }
                }
            }
        } else {
            // The list versions of the same two kinds of item, which take no fillMaxWidth flag.
            LazyColumn {
                items(items, key = { it.uri }) { item ->
                    when (item) {
                        is SpotifyLibraryItem.Folder -> SpotifyFolderListItem(item.folder)
                        is SpotifyLibraryItem.Playlist -> SpotifyPlaylistListItem(
                            item.playlist,
                            Modifier.clickable(onClick = SpotifyPlaylistNavigateAction(navController, item.playlist)),
                        )
                    }
                }
            }
        }
    }
}
