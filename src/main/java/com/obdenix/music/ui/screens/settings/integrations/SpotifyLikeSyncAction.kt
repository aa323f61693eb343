/*
 * Starts the initial Spotify like sync against the local database as a suspend function object and
 * reports how it ended with short toasts.
 */
package com.obdenix.music.ui.screens.settings.integrations

import android.content.Context
import android.widget.Toast
import com.obdenix.music.R
import com.obdenix.music.db.MusicDatabase

internal class SpotifyLikeSyncAction(
    private val database: MusicDatabase,
    private val context: Context,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        runInitialSpotifyLikeSync(
            database,
            { count: Int ->
                Toast.makeText(context, context.getString(R.string.spotify_sync_likes_complete, count), Toast.LENGTH_SHORT).show()
            },
            { _: Throwable ->
                Toast.makeText(context, context.getString(R.string.spotify_sync_likes_failed), Toast.LENGTH_SHORT).show()
            },
        )
    }
}
