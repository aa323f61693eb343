/*
 * Shows the songs held in the player and download caches through the shared playlist screen. It
 * uses one PlaylistIcons set, which the uploads screen reuses.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.viewmodels.CachePlaylistViewModel

/** The lambdas of ComposableSingletonsCachePlaylistScreen, the uploads playlist draws with them too. */
internal val cachePlaylistIcons = PlaylistIcons(
    search = cacheSearchIcon,
    searchPlaceholder = cacheSearchPlaceholder,
    empty = cacheEmptyItem,
    noResults = cacheNoResultsItem,
    play = cachePlayIcon,
    shuffle = cacheShuffleIcon,
    menu = cacheMenuIcon,
    songMenu = cacheSongMenuIcon,
)

/** The songs the player and download caches hold. */
@Composable
fun CachePlaylistScreen(navController: NavController, viewModel: CachePlaylistViewModel = hiltViewModel()) {
    // The list redraws each time the view model's cachedSongs flow emits.
    val songs by viewModel.cachedSongs.collectAsState()
    // No actions are passed, so the top bar carries only the search button. Songs go in unsorted;
    // the shared screen applies sorting and search.
    SongsPlaylistScreen(stringResource(R.string.cached_playlist), songs, cachePlaylistIcons, navController)
}
