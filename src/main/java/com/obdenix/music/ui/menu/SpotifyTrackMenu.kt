/*
 * Lays out a Spotify track's menu as clickable text rows plus three dialogs, each opened by its
 * own remembered flag. Play and queue actions run in the composition's coroutine scope through a
 * mapper remembered per database. The shown match is produced from the database and read again
 * whenever matchVersion changes, which the match dialog bumps after an override.
 * AddToSpotifyPlaylistDialog, also used by SongMenu, and the row, dialog and lazy-list helpers
 * live here too.
 */
package com.obdenix.music.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.innertube.YouTube
import com.obdenix.music.R
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.SpotifyMatchEntity
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.SpotifyYouTubeMapper
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.YouTubeMatchResult
import com.obdenix.spotify.models.SpotifyPlaylist
import com.obdenix.spotify.models.SpotifyTrack
import kotlinx.coroutines.launch

/**
 * The menu of a Spotify track: play it next or add it to the queue (as its YouTube match), show and
 * change that match, add the track to one of the user's Spotify playlists, and go to an artist.
 */
@Composable
fun SpotifyTrackMenu(
    track: SpotifyTrack,
    database: MusicDatabase,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val playerConnection = LocalPlayerConnection.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on database, so the mapper is rebuilt only when a different database is passed.
    val mapper = remember(database) { SpotifyYouTubeMapper(database) }
    // Bumped when the match is overridden, so that the stored match is read again
    val matchVersion = remember { mutableIntStateOf(0) }
    // The producer restarts when track.id or matchVersion changes. The value starts at null, so
    // the entry shows the no-match text until the stored match has been read.
    val currentMatch by produceState<SpotifyMatchEntity?>(null, track.id, matchVersion.intValue) {
        currentMatchProducer(database, track)
    }
    val showMatchDialog = remember { mutableStateOf(false) }
    val showPlaylistDialog = remember { mutableStateOf(false) }
    val showSelectArtistDialog = remember { mutableStateOf(false) }
    // One comma-joined string serves as the header subtitle and as the start of the first match
    // search.
    val artists = track.artists.joinToString { it.name }

    ListItem(
        title = track.name,
        subtitle = artists,
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
    HorizontalDivider()
    MenuEntry(stringResource(R.string.spotify_play_next)) {
        // With no player connection the click does nothing and the menu stays open; otherwise
        // onDismiss waits until playNextAction returns. Add-to-queue below follows the same
        // pattern.
        playerConnection?.let { coroutineScope.launch { playNextAction(it, context, mapper, track); onDismiss() } }
    }
    MenuEntry(stringResource(R.string.spotify_add_to_queue)) {
        playerConnection?.let { coroutineScope.launch { addToQueueAction(it, context, mapper, track); onDismiss() } }
    }
    MenuEntry(
        currentMatch?.let { stringResource(R.string.spotify_match_current, it.title, it.artist) }
            ?: stringResource(R.string.spotify_match_none),
    ) { showMatchDialog.value = true }
    MenuEntry(stringResource(R.string.spotify_add_to_playlist)) { showPlaylistDialog.value = true }
    MenuEntry(stringResource(R.string.spotify_go_to_artist)) { showSelectArtistDialog.value = true }

    if (showMatchDialog.value) {
        // Candidates load once per track id while the dialog is shown, and the list is empty until
        // then. The search first uses artists plus track name, and falls back to the track name
        // alone only if that returns nothing.
        val candidates by produceState(emptyList<YouTubeMatchResult>(), track.id) {
            value = YouTube.search("$artists ${track.name}").getOrNull().orEmpty()
                .ifEmpty { YouTube.search(track.name).getOrNull().orEmpty() }
                .map { YouTubeMatchResult(it.id, it.title, it.artists.joinToString { a -> a.name }) }
        }
        MenuDialog(stringResource(R.string.spotify_choose_match), { showMatchDialog.value = false }) {
            // Rows are keyed by video id; the key function receives Any?, hence the cast.
            rows(candidates, { (it as YouTubeMatchResult).videoId }) { result ->
                DialogRow("${result.title} · ${result.artist}") {
                    coroutineScope.launch {
                        // The override is awaited before matchVersion changes, so the produceState
                        // above reads back a match that is already stored.
                        overrideMatchAction(mapper, track, result)
                        matchVersion.intValue++
                        showMatchDialog.value = false
                    }
                }
            }
        }
    }
    if (showPlaylistDialog.value) {
        AddToSpotifyPlaylistDialog(
            onSelect = { playlist ->
                showPlaylistDialog.value = false
                coroutineScope.launch {
                    // When the track has no uri, one is built in the spotify:track: form from its
                    // id.
                    addTrackToSpotifyPlaylist(context, playlist, track.uri ?: "spotify:track:${track.id}")
                    onDismiss()
                }
            },
            onDismiss = { showPlaylistDialog.value = false },
        )
    }
    if (showSelectArtistDialog.value) {
        MenuDialog(stringResource(R.string.spotify_go_to_artist), { showSelectArtistDialog.value = false }) {
            // Each artist row gets an ArtistNavigationAction built from this menu's dialog flag,
            // scope, navController, dismiss callback and context.
            rows(track.artists, { it.hashCode() }) { artist ->
                DialogRow(artist.name, ArtistNavigationAction(artist, showSelectArtistDialog, coroutineScope, navController, onDismiss, context))
            }
        }
    }
}

/** The user's Spotify playlists to pick one from; they load when the dialog opens. */
@Composable
internal fun AddToSpotifyPlaylistDialog(
    onSelect: (SpotifyPlaylist) -> Unit,
    onDismiss: () -> Unit,
) {
    val playlists = remember { mutableStateOf(emptyList<SpotifyPlaylist>()) }
    val isLoading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    // LaunchedEffect(Unit) runs once per entry into composition, so the playlists load each time
    // the dialog opens. loadSpotifyPlaylists receives all three states to fill.
    LaunchedEffect(Unit) { loadSpotifyPlaylists(playlists, isLoading, error) }
    MenuDialog(stringResource(R.string.spotify_add_to_playlist), onDismiss) {
        // A set error message becomes a first list item, shown in the error colour above any
        // playlist rows.
        error.value?.let { message -> item { Text(message, color = MaterialTheme.colorScheme.error) } }
        rows(playlists.value, { (it as SpotifyPlaylist).id }) { playlist ->
            DialogRow(playlist.name, PlaylistSelectAction(onSelect, playlist))
        }
    }
}

@Composable
private fun MenuEntry(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the touch target and the whole
    // full-width row responds.
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 14.dp))
}

@Composable
private fun DialogRow(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
}

@Composable
private fun MenuDialog(title: String, onDismiss: () -> Unit, content: LazyListScope.() -> Unit) {
    // There is no confirm action, so the dialog closes only through onDismissRequest or an action
    // clearing its flag. The list is capped at 400dp high and scrolls beyond that.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(title) },
        text = { LazyColumn(Modifier.heightIn(max = 400.dp), content = content) },
    )
}

/** One row per item, keyed by [key]. */
private fun <T> LazyListScope.rows(list: List<T>, key: (Any?) -> Any, row: @Composable (T) -> Unit) {
    // Uses the index-based items overload: the key and contentType arguments are mapper objects
    // given the caller's key function and the list, and each row reads list[it].
    items(list.size, key = ItemKeyMapper(key, list), contentType = ItemContentTypeMapper(DefaultItemContentType, list)) { row(list[it]) }
}
