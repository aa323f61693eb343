/*
 * Builds the body of a song's menu: a header row, then entries that each act on the song and close
 * the menu through onDismiss. The queue entries exist only while a player connection is present.
 * The Spotify and Qobuz entries open dialogs held in remembered flags. The download and speed-dial
 * entries pick both label and action from the song's download flag and from the pinned ids
 * collected from HomeViewModel.
 */
package com.obdenix.music.ui.menu

import android.widget.Toast
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.LocalDatabase
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SpeedDialItem
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.ExoDownloadService
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.SpotifyYouTubeMapper
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.viewmodels.HomeViewModel
import kotlinx.coroutines.launch

/**
 * The song's sheet: play it next, add it to the queue, add its Spotify track to a Spotify playlist,
 * set its Qobuz track, download it or remove its download, pin it to the speed dial or unpin it,
 * or go to its first artist. Each choice closes it.
 */
@Composable
fun SongMenu(
    originalSong: Song,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val playerConnection = LocalPlayerConnection.current
    val context = LocalContext.current
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    // Each dialog flag is remembered for this composition, so a dialog stays open across
    // recompositions until its own callback clears the flag.
    var showSpotifyPlaylists by remember { mutableStateOf(false) }
    var showQobuzTrack by remember { mutableStateOf(false) }
    val homeViewModel: HomeViewModel = hiltViewModel()
    // This is collected state, so a pin or unpin made anywhere that changes speedDialIds
    // recomposes the menu and swaps the pin label.
    val speedDialIds by homeViewModel.speedDialIds.collectAsState()
    ListItem(
        title = originalSong.song.title,
        subtitle = originalSong.artists.joinToString { it.name },
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
    HorizontalDivider()
    // Without a connected player, play-next and add-to-queue are left out entirely rather than
    // shown disabled.
    if (playerConnection != null) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.menu_play_next)) },
            onClick = {
                playerConnection.playNext(originalSong.toMediaItem())
                onDismiss()
            },
        )
        DropdownMenuItem(
            text = { Text(stringResource(R.string.menu_add_to_queue)) },
            onClick = {
                playerConnection.addToQueue(originalSong.toMediaItem())
                onDismiss()
            },
        )
    }
    DropdownMenuItem(
        text = { Text(stringResource(R.string.spotify_add_to_playlist)) },
        onClick = { showSpotifyPlaylists = true },
    )
    if (showSpotifyPlaylists) {
        AddToSpotifyPlaylistDialog(
            onSelect = { playlist ->
                showSpotifyPlaylists = false
                coroutineScope.launch {
                    val song = originalSong.song
                    // A mapper is built from the database on each selection. resolveSpotifyUri
                    // gets the song's id, title, comma-joined artist names and duration, and a
                    // null result ends in the no-tracks toast.
                    val uri = resolveSpotifyUri(SpotifyYouTubeMapper(database), song.id, song.title, originalSong.artists.joinToString { it.name }, song.duration)
                    if (uri != null) addTrackToSpotifyPlaylist(context, playlist, uri)
                    else Toast.makeText(context, R.string.spotify_no_tracks, Toast.LENGTH_SHORT).show()
                    // onDismiss runs after either the add or the toast, so the menu closes whether
                    // or not a Spotify track was found.
                    onDismiss()
                }
            },
            onDismiss = { showSpotifyPlaylists = false },
        )
    }
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_qobuz_track)) },
        onClick = { showQobuzTrack = true },
    )
    if (showQobuzTrack) {
        // The dialog gets only the song id; its single callback both hides the dialog and closes
        // the menu.
        QobuzTrackDialog(originalSong.id) {
            showQobuzTrack = false
            onDismiss()
        }
    }
    // The label and the click branch read the same isDownloaded flag, so they stay in step.
    DropdownMenuItem(
        text = { Text(stringResource(if (originalSong.song.isDownloaded) R.string.remove_download else R.string.download)) },
        onClick = {
            val id = originalSong.id
            if (originalSong.song.isDownloaded) DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, id, false)
            else DownloadService.sendAddDownload(context, ExoDownloadService::class.java, DownloadRequest.Builder(id, id.toUri()).setCustomCacheKey(id).build(), false)
            onDismiss()
        },
    )
    // Whether the id is in speedDialIds picks the label. The click sends the same SpeedDialItem
    // either way, built from the song's id, title, joined artists and thumbnail, with type "SONG".
    DropdownMenuItem(
        text = { Text(stringResource(if (originalSong.id in speedDialIds) R.string.speed_dial_unpin else R.string.speed_dial_pin)) },
        onClick = {
            val song = originalSong.song
            homeViewModel.toggleSpeedDial(SpeedDialItem(song.id, title = song.title, subtitle = originalSong.artists.joinToString { it.name }, thumbnailUrl = song.thumbnailUrl, type = "SONG"))
            onDismiss()
        },
    )
    // Only the first artist is offered, and a song with no artists gets no entry. Here onDismiss
    // runs before navigate, the reverse order of the other entries.
    originalSong.artists.firstOrNull()?.let { artist ->
        DropdownMenuItem(
            text = { Text(stringResource(R.string.menu_view_artist)) },
            onClick = {
                onDismiss()
                navController.navigate("artist/${artist.id}")
            },
        )
    }
}
