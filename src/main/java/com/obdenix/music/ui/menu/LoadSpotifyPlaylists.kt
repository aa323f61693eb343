/*
 * Fetches up to 50 playlists from Spotify and writes either the list or the error message into the
 * caller's Compose states.
 */
package com.obdenix.music.ui.menu

import androidx.compose.runtime.MutableState
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyPlaylist

internal suspend fun loadSpotifyPlaylists(
    playlists: MutableState<List<SpotifyPlaylist>>,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // Either branch clears isLoading, and the other state is left unchanged.
    Spotify.myPlaylists(limit = 50).fold(
        onSuccess = { response ->
            playlists.value = response.items
            isLoading.value = false
        },
        onFailure = { throwable ->
            error.value = throwable.message
            isLoading.value = false
        },
    )
}
