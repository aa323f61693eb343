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
    val songs by viewModel.topSongs.collectAsState()
    SongsPlaylistScreen(
        title = stringResource(R.string.top_playlist, viewModel.top),
        songs = songs,
        icons = PlaylistIcons(
            search = lambda2030884693,
            searchPlaceholder = lambda1250047202,
            empty = lambda493031821,
            noResults = null,
            play = lambda1771236081,
            shuffle = lambda517171130,
            menu = lambda770180210,
            songMenu = lambda1117948844,
        ),
        navController = navController,
    )
}
