package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdenix.music.viewmodels.OnlinePodcastViewModel
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel

/**
 * The library tab, and the podcast and Spotify playlist routes its items open: they show the
 * podcast's title from the database and the playlist's id, until their own screens are written.
 */
fun NavGraphBuilder.libraryRoutes(navController: NavController) {
    composable("library") { LibraryScreen(navController) }
    composable("online_podcast/{id}") {
        val viewModel: OnlinePodcastViewModel = hiltViewModel()
        val title by produceState<String?>(null) { value = viewModel.database.podcastById(viewModel.savedStateHandle["id"]!!)?.title }
        DestinationTitle(title)
    }
    composable("spotify_playlist/{id}") {
        val viewModel: SpotifyPlaylistViewModel = hiltViewModel()
        DestinationTitle(viewModel.savedStateHandle["id"])
    }
}

@Composable
private fun DestinationTitle(title: String?) {
    Text(title.orEmpty(), style = MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(16.dp))
}
