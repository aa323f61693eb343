/*
 * Shows one artist's albums from the view model's state flows, under a top bar whose back button
 * calls navigateUp. The title is the artist name followed by the albums label. The grid is filled
 * by the grid variant of albumItems, so each tile fills its cell.
 */
package com.obdenix.music.ui.screens.artist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.viewmodels.ArtistAlbumsViewModel

/** The artist's albums in a grid. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistAlbumsScreen(navController: NavController, viewModel: ArtistAlbumsViewModel = hiltViewModel()) {
    val artist by viewModel.artist.collectAsState()
    val albums by viewModel.albums.collectAsState()
    // Before the artist loads, the name is empty, so the title begins with just the colon.
    val title = "${artist?.name.orEmpty()}: ${stringResource(R.string.artist_albums)}"
    Column {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp, content = ComposableSingletonsArtistAlbumsScreen.getBackIcon())
            },
        )
        // Adaptive 160 dp cells set the column count from the screen width.
        LazyVerticalGrid(GridCells.Adaptive(160.dp)) { albumItems(albums) }
    }
}
