/*
 * Shows a short toast confirming that a track was added, with the playlist name formatted into the
 * string resource; it is called from the main dispatcher.
 */
package com.obdenix.music.ui.menu

import android.widget.Toast
import com.obdenix.music.R
import com.obdenix.spotify.models.SpotifyPlaylist

internal fun showTrackAddedToast(context: android.content.Context, playlist: SpotifyPlaylist) {
    Toast.makeText(
        context,
        context.getString(R.string.spotify_track_added_to_playlist, playlist.name),
        Toast.LENGTH_SHORT,
    ).show()
}
