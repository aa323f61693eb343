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
import com.obdenix.music.viewmodels.ArtistViewModel
import com.obdenix.music.viewmodels.OnlinePodcastViewModel
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel

/**
 * The library tab, and the routes its items open. The item routes show what the database holds of
 * the item, its name, until their own screens are written.
 */
fun NavGraphBuilder.libraryRoutes(navController: NavController) {
    composable("library") { LibraryScreen(navController) }
    composable("artist/{id}") {
        val viewModel: ArtistViewModel = hiltViewModel()
        val name by produceState<String?>(null) { value = viewModel.database.artistById(viewModel.savedStateHandle["id"]!!)?.name }
        DestinationTitle(name)
    }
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
