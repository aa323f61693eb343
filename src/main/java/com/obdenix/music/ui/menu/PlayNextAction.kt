package com.obdenix.music.ui.menu

import android.content.Context
import android.widget.Toast
import com.obdenix.music.R
import com.obdenix.music.playback.PlayerConnection
import com.obdenix.music.playback.SpotifyYouTubeMapper
import com.obdenix.spotify.models.SpotifyTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves [track] to a media item off the main thread and enqueues it to play
 * immediately after the current track. Shows a toast on success or failure.
 */
internal suspend fun playNextAction(
    playerConnection: PlayerConnection,
    context: Context,
    mapper: SpotifyYouTubeMapper,
    track: SpotifyTrack,
) {
    // Only the lookup runs on the IO dispatcher. The code after it resumes on the caller's
    // context, so playNext and the toasts run there.
    val mediaItem = withContext(Dispatchers.IO) {
        mapper.resolveToMediaItem(track)
    }
    if (mediaItem != null) {
        playerConnection.playNext(mediaItem)
        Toast.makeText(
            context,
            context.getString(R.string.added_to_play_next),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // A null media item means no match was found. Nothing is enqueued; only the no-tracks
        // toast is shown.
        Toast.makeText(
            context,
            context.getString(R.string.spotify_no_tracks),
            Toast.LENGTH_SHORT
        ).show()
    }
}
