/*
 * Adds one track to a Spotify playlist, then shows a success or failure toast on the main
 * dispatcher.
 */
package com.obdenix.music.ui.menu

import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addTrackToSpotifyPlaylist(
    context: android.content.Context,
    playlist: SpotifyPlaylist,
    spotifyUri: String,
) {
    Spotify.addTracksToPlaylist(playlist.id, listOf(spotifyUri))
        .onSuccess {
            // Switching here lets callers run this from a background dispatcher.
            withContext(Dispatchers.Main) {
                showTrackAddedToast(context, playlist)
            }
        }
        .onFailure {
            withContext(Dispatchers.Main) {
                showAddToPlaylistFailedToast(context)
            }
        }
}
