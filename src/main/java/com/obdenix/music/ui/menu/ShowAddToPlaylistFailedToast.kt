/*
 * Shows a short toast saying that adding to a playlist failed; addTrackToSpotifyPlaylist calls it
 * on the main dispatcher.
 */
package com.obdenix.music.ui.menu

import android.widget.Toast
import com.obdenix.music.R

internal fun showAddToPlaylistFailedToast(context: android.content.Context) {
    Toast.makeText(
        context,
        context.getString(R.string.spotify_add_to_playlist_failed),
        Toast.LENGTH_SHORT,
    ).show()
}
