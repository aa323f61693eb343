/*
 * Builds Home as one lazy column fed by the view model's state flows, so any flow change
 * recomposes the list. The Spotify-only flag hides the Wrapped card and the speed dial, the latter
 * by feeding it an empty list. The Spotify sections show whenever Spotify home is enabled. Taps
 * lead three ways: speed-dial songs play directly as a one-item queue, Spotify tracks are first
 * matched to a playable item on the IO dispatcher, and artists go through a lookup by name before
 * navigating.
 */
package com.obdenix.music.ui.screens

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.SpotifyYouTubeMapper
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.menu.resolveAndNavigateToArtist
import com.obdenix.music.viewmodels.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home: the Wrapped card while it is visible, then the speed-dial items, then with the Spotify home
 * on the cached Spotify profile; with "Spotify home only" just that profile.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel, navController: NavController) {
    val speedDialItems by viewModel.speedDialItems.collectAsState()
    val wrappedCardVisible by viewModel.wrappedCardVisible.collectAsState()
    val spotifyHomeEnabled by viewModel.spotifyHomeEnabled.collectAsState()
    val spotifyHomeOnly by viewModel.spotifyHomeOnlyEnabled.collectAsState()
    val spotifyHome by viewModel.spotifyHome.collectAsState()
    val playerConnection = LocalPlayerConnection.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so the mapper and its database handle are not rebuilt on each recomposition.
    val mapper = remember { SpotifyYouTubeMapper(viewModel.database) }
    // Spotify artists are known here only by name, so they open through a lookup by name, with an
    // empty action as the third argument.
    val openArtist = { name: String -> resolveAndNavigateToArtist(scope, navController, {}, context, name) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item { Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium) }
        // Both conditions must hold, so in Spotify-only mode the card is hidden even while the
        // view model marks it visible.
        if (wrappedCardVisible && !spotifyHomeOnly) {
            item {
                Card(onClick = { navController.navigate("wrapped") }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.wrapped_card_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                }
            }
        }
        // The header appears only when there is something under it.
        if (speedDialItems.isNotEmpty() && !spotifyHomeOnly) {
            item { Text(stringResource(R.string.speed_dial), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
        }
        // Keys are item ids and must be unique, since the lazy list rejects repeated keys. In
        // Spotify-only mode the items call still runs, over an empty list.
        items(if (spotifyHomeOnly) emptyList() else speedDialItems, key = { it.id }) { item ->
            // A song plays and an artist opens; the app has no screen for the other types
            val onClick = {
                when (item.type) {
                    "SONG" -> playerConnection?.playQueue(
                        ListQueue(item.title, listOf(Song(SongEntity(item.id, item.title, 0, item.thumbnailUrl), listOfNotNull(item.subtitle?.let { ArtistEntity("", it) })).toMediaItem())),
                    )
                    "ARTIST" -> navController.navigate("artist/${item.id}")
                }
            }
            // Padding comes after clickable, so the tap area and ripple cover the padded space
            // too.
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
                Text(item.title, style = MaterialTheme.typography.bodyLarge)
                item.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        // These sections come from the cached home data, and each section call leaves itself out
        // when its list is empty.
        if (spotifyHomeEnabled) {
            section(R.string.spotify_home_top_tracks, spotifyHome.topTracks) { track ->
                HomeRow(track.name, track.artists.joinToString { it.name }) {
                    // The match runs on Dispatchers.IO, and its result is used back on the scope's
                    // dispatcher. There the queue is started, or a short toast is shown when
                    // nothing matched.
                    scope.launch {
                        val mediaItem = withContext(Dispatchers.IO) { mapper.resolveToMediaItem(track) }
                        if (mediaItem != null) playerConnection?.playQueue(ListQueue(track.name, listOf(mediaItem)))
                        else Toast.makeText(context, R.string.spotify_no_tracks, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Top and followed artists are objects with names, while suggested artists are plain
            // strings; all of them open by name.
            section(R.string.spotify_home_top_artists, spotifyHome.topArtists) { HomeRow(it.name) { openArtist(it.name) } }
            section(R.string.spotify_home_followed_artists, spotifyHome.followedArtists) { HomeRow(it.name) { openArtist(it.name) } }
            section(R.string.spotify_home_suggested_artists, spotifyHome.suggestedArtists) { HomeRow(it) { openArtist(it) } }
        }
    }
}

/** A titled part of Home, left out while [list] is empty. */
private fun <T> LazyListScope.section(title: Int, list: List<T>, row: @Composable (T) -> Unit) {
    // Returning before adding any item keeps an empty section from leaving a title with nothing
    // under it.
    if (list.isEmpty()) return
    item { Text(stringResource(title), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
    // These items get no key, so rows are tracked by position.
    items(list) { row(it) }
}

/**
 * A clickable row with a fixed note icon in place of artwork; a null subtitle is passed on to
 * ListItem as is.
 */
@Composable
private fun HomeRow(title: String, subtitle: String? = null, onClick: () -> Unit) {
    ListItem(
        Modifier.clickable(onClick = onClick),
        title = title,
        subtitle = subtitle,
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
}
