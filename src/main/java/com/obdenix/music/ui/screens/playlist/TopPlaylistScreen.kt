/*
 * Shows the most played songs through the shared `SongsPlaylistScreen`, using the top-specific
 * icon set. The title is formatted from `viewModel.top`.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.viewmodels.TopPlaylistViewModel

/** The most played songs. */
@Composable
fun TopPlaylistScreen(navController: NavController, viewModel: TopPlaylistViewModel = hiltViewModel()) {
    // `collectAsState` recomposes whenever `topSongs` emits, so the list follows the view model
    // without any manual refresh.
    val songs by viewModel.topSongs.collectAsState()
    SongsPlaylistScreen(
        title = stringResource(R.string.top_playlist, viewModel.top),
        songs = songs,
        icons = PlaylistIcons(
            search = topSearchIcon,
            searchPlaceholder = topSearchPlaceholder,
            empty = topEmptyItem,
            noResults = null,
            play = topPlayIcon,
            shuffle = topShuffleIcon,
            menu = topMenuIcon,
            songMenu = topSongMenuIcon,
        ),
        navController = navController,
    )
}
