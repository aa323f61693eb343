/*
 * Opens a Spotify playlist screen by route: a playlist with id X navigates to spotify_playlist/X,
 * with no cast needed.
 */
package com.obdenix.music.ui.screens.library

import androidx.navigation.NavController
import com.obdenix.spotify.models.SpotifyPlaylist

internal class SpotifyPlaylistNavigateAction(
    private val navController: NavController,
    private val spotifyPlaylist: SpotifyPlaylist,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("spotify_playlist/${spotifyPlaylist.id}")
    }
}
