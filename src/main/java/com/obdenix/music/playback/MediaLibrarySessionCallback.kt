/*
 * Handles a media controller's request to add items to the session: the work runs on an IO
 * coroutine and the answer comes back through a future the session waits on. Items keep their
 * input order, and a playlist expands in place. If any playlist fetch fails, the whole request
 * fails with that error.
 */
package com.obdenix.music.playback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.obdenix.music.db.MusicDatabase
import com.obdenix.spotify.Spotify
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

class MediaLibrarySessionCallback @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
) : MediaLibrarySession.Callback {
    /**
     * Each request runs here on the IO dispatcher, off the thread that called onAddMediaItems.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A controller's `spotify:playlist:{id}` item becomes the playlist's playable tracks, in playlist order; other items stay. */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> {
        // Returned at once and completed later by the coroutine, so the caller is never blocked
        // while playlists load.
        val future = SettableFuture.create<MutableList<MediaItem>>()
        scope.launch {
            runCatching {
                mediaItems.flatMap { item ->
                    val playlistId = item.mediaId.removePrefix(SPOTIFY_PLAYLIST_PREFIX)
                    // getOrThrow turns a failed fetch into an exception, which runCatching passes
                    // to the future; each resolved entry is a pair whose second part is the media
                    // item that gets added.
                    if (playlistId == item.mediaId) listOf(item) else resolveSpotifyPlaylistForPlayback(Spotify.allPlaylistTracks(playlistId).getOrThrow()).map { it.second }
                }.toMutableList()
            }.onSuccess { future.set(it) }.onFailure { future.setException(it) }
        }
        return future
    }

    private companion object {
        const val SPOTIFY_PLAYLIST_PREFIX = "spotify:playlist:"
    }
}
