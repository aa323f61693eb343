/*
 * Turns one Spotify track into a YouTube queue item through a fresh SpotifyYouTubeMapper.
 * Cancellation is rethrown so a cancelled playlist load still stops; any other failure is logged
 * and becomes null.
 */
package com.obdenix.music.playback

import androidx.media3.common.MediaItem
import com.obdenix.spotify.models.SpotifyTrack
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * The Spotify track's YouTube match as a queue item; null when it has none or the lookup fails, so
 * one bad track does not fail a whole playlist.
 */
internal suspend fun MediaLibrarySessionCallback.resolveTrack(track: SpotifyTrack): MediaItem? =
    try {
        SpotifyYouTubeMapper(database).resolveToMediaItem(track)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(e, "Could not resolve Spotify track %s", track.id)
        null
    }
