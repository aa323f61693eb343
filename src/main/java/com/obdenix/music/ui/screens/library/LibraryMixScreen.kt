/*
 * Builds one scrolling list of library content. A row of chips leads to the app's generated
 * playlists, followed by the Spotify playlists and then the view model's local items, where
 * artists and songs each get their own row. Spotify playlists and artists follow the same pattern:
 * tap navigates, and long press or the trailing button opens a sheet through the shared menu
 * state. The Spotify playlist sheet below shows the playlist and offers to share its link.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.db.entities.Song
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.viewmodels.LibraryMixViewModel
import com.obdenix.spotify.models.SpotifyPlaylist

/** Everything in the library in one list: the app's playlists, Spotify playlists, then artists, songs and downloaded episodes. */
@Composable
fun LibraryMixScreen(
    navController: NavController,
    viewModel: LibraryMixViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val spotifyPlaylists by viewModel.spotifyPlaylists.collectAsState()
    val items by viewModel.localItems.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        // A fixed key keeps this row's identity apart from the content rows below it.
        item(key = "playlists") {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AssistChip(onClick = { navController.navigate("cache_playlist") }, label = { Text(stringResource(R.string.cached_playlist)) })
                // The 50 in the route and the 50 passed to the label are separate literals, so
                // they must change together.
                AssistChip(onClick = { navController.navigate("top_playlist/50") }, label = { Text(stringResource(R.string.top_playlist, 50)) })
                AssistChip(onClick = { navController.navigate("auto_playlist/uploaded") }, label = { Text(stringResource(R.string.uploaded_playlist)) })
            }
        }
        // The prefix keeps Spotify ids from colliding with local item ids in the same lazy list,
        // which throws on duplicate keys.
        items(spotifyPlaylists, key = { "spotify:${it.id}" }) { playlist ->
            ListItem(
                modifier = Modifier.combinedClickable(
                    onClick = SpotifyPlaylistNavigateAction(navController, playlist),
                    onLongClick = { menuState.show { SpotifyPlaylistMenu(playlist, SpotifyPlaylistMenuDismissFromItem(menuState)) } },
                ),
                title = playlist.name,
                subtitle = stringResource(R.string.spotify),
                thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                trailingContent = {
                    IconButton(onClick = { menuState.show { SpotifyPlaylistMenu(playlist, SpotifyPlaylistMenuDismiss(menuState)) } }) {
                        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
                    }
                },
            )
        }
        // Artists get an "artist:" prefix, so an artist and a song that share an id still have
        // distinct keys; other items use their id as is.
        items(items, key = { if (it is Artist) "artist:${it.id}" else it.id }) { item ->
            when (item) {
                is Artist -> ListItem(
                    modifier = Modifier.combinedClickable(
                        onClick = ArtistNavigateAction(navController, item),
                        onLongClick = ArtistLongPressAction(haptic, menuState, item, coroutineScope),
                    ),
                    title = item.artist.name,
                    subtitle = null,
                    thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                    trailingContent = { ArtistMenuButton(menuState, item, coroutineScope) },
                )
                is Song -> LibrarySongListItem(item, menuState, navController)
            }
        }
    }
}

/** A Spotify playlist's sheet: its name, and sharing its link. */
@Composable
internal fun SpotifyPlaylistMenu(playlist: SpotifyPlaylist, onDismiss: () -> Unit) {
    // Context is captured here because the share click handler needs it, and composition locals
    // can't be read inside that handler.
    val context = LocalContext.current
    ListItem(
        title = playlist.name,
        subtitle = null,
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text(stringResource(R.string.share)) },
        leadingIcon = { Icon(painterResource(R.drawable.share), contentDescription = null) },
        onClick = {
            context.shareLink("https://open.spotify.com/playlist/${playlist.id}")
            onDismiss()
        },
    )
}
