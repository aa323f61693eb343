/*
 * Collects the playlist and its tracks from the view model, and sorts a copy in memory by the
 * saved sort choice, so the view model's list keeps its order. The sort header's menu writes into
 * that saved state, which re-runs the sort. Each row and its trailing button open the same track
 * menu in the shared menu state. They differ only in the dismiss object passed along.
 */
package com.obdenix.music.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.SpotifySortType
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.menu.SpotifyTrackMenu
import com.obdenix.music.ui.screens.playlist.SortHeader
import com.obdenix.music.ui.screens.playlist.SpotifySortHeaderMenu
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel

/** A Spotify playlist's tracks in the order chosen in its sort header; a track's menu opens from its row or its menu button. */
@Composable
fun SpotifyPlaylistScreen(navController: NavController, viewModel: SpotifyPlaylistViewModel) {
    val menuState = LocalMenuState.current
    val playlist by viewModel.playlist.collectAsState()
    val playlistTracks by viewModel.tracks.collectAsState()
    // rememberSaveable keeps the chosen order across configuration changes.
    var sortType by rememberSaveable { mutableStateOf(SpotifySortType.DEFAULT) }
    // Keyed on both the tracks and the sort type, so new tracks or a new choice both trigger a
    // re-sort. sortedBy is stable, so equal keys keep their playlist order.
    val tracks = remember(playlistTracks, sortType) {
        when (sortType) {
            SpotifySortType.DEFAULT -> playlistTracks
            // Lowercased so that case does not split the order: "abba" and "ABBA" sort together,
            // instead of all capitals coming first.
            SpotifySortType.TITLE -> playlistTracks.sortedBy { it.name.lowercase() }
            // Only the first artist counts. A track without artists sorts by an empty string,
            // ahead of all named ones.
            SpotifySortType.ARTIST -> playlistTracks.sortedBy { it.artists.firstOrNull()?.name.orEmpty().lowercase() }
            // Shortest tracks come first.
            SpotifySortType.DURATION -> playlistTracks.sortedBy { it.durationMs }
        }
    }
    val error by viewModel.error.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item { Text(playlist?.name.orEmpty(), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineSmall) }
        // The menu is built from the setter, the expanded flag and the current choice, and its
        // result is invoked on the header's receiver. Picking an entry writes sortType, which
        // re-runs the sort above.
        item { SortHeader { expanded -> SpotifySortHeaderMenu({ sortType = it }, expanded, sortType)(this) } }
        // Shown between the header and the tracks only while the view model reports an error.
        error?.let { item { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) } }
        // No key is given, so rows are tracked by position, and a re-sort rebinds them in place.
        items(tracks) { track ->
            ListItem(
                modifier = Modifier.clickable {
                    // The menu gets the track, the database and the navigation controller, and it
                    // closes through the row's dismiss object.
                    menuState.show { SpotifyTrackMenu(track, viewModel.database, navController, DismissTrackMenuFromRow(menuState)) }
                },
                title = track.name,
                subtitle = track.artists.joinToString { it.name },
                thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                trailingContent = {
                    IconButton(onClick = {
                        menuState.show { SpotifyTrackMenu(track, viewModel.database, navController, DismissTrackMenuFromButton(menuState)) }
                    }) { Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options)) }
                },
            )
        }
    }
}
