/*
 * Loads one playlist, then all of its tracks, from the Web API once when the ViewModel is created,
 * publishing each into its own MutableStateFlow. The two requests run one after the other in
 * viewModelScope. The first failure stores its message in error and ends the coroutine, so the
 * tracks are never requested when the playlist request fails.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyPlaylist
import com.obdenix.spotify.models.SpotifyTrack
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpotifyPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val savedStateHandle: SavedStateHandle,
    val database: MusicDatabase,
) : ViewModel() {
    /** The playlist of the `spotify_playlist/{id}` route. */
    val playlistId: String = savedStateHandle.get<String>("id").orEmpty()
    /**
     * Null until the playlist request succeeds; it stays null after a failure.
     */
    val playlist = MutableStateFlow<SpotifyPlaylist?>(null)

    /** Its tracks, all pages of them, in playlist order. */
    val tracks = MutableStateFlow<List<SpotifyTrack>>(emptyList())
    /**
     * Set by whichever of the two requests fails first; the other flows keep the values they had
     * at that point.
     */
    val error = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            playlist.value = Spotify.playlist(playlistId).getOrElse { error.value = it.message; return@launch }
            // Example: if the playlist loads but the track pages fail, playlist is set, tracks
            // stays empty and error holds the message.
            tracks.value = Spotify.allPlaylistTracks(playlistId).getOrElse { error.value = it.message; return@launch }
        }
    }
}
