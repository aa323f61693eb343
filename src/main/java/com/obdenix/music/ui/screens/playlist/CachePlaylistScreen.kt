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
    search = `lambda-567006430`,
    searchPlaceholder = `lambda-901879057`,
    empty = lambda1597280383,
    noResults = `lambda-803967690`,
    play = `lambda-1683095463`,
    shuffle = lambda1607823600,
    menu = lambda954763576,
    songMenu = lambda1072759353,
)

/** The songs the player and download caches hold. */
@Composable
fun CachePlaylistScreen(navController: NavController, viewModel: CachePlaylistViewModel = hiltViewModel()) {
    val songs by viewModel.cachedSongs.collectAsState()
    SongsPlaylistScreen(stringResource(R.string.cached_playlist), songs, cachePlaylistIcons, navController)
}
