package com.obdenix.music.playback

import androidx.media3.common.MediaItem
import com.obdenix.spotify.models.SpotifyTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Resolves Spotify playlist tracks to media items in parallel while preserving Spotify track order.
 * Tracks that could not be resolved are dropped.
 */
internal suspend fun MediaLibrarySessionCallback.resolveSpotifyPlaylistForPlayback(
    orderedTracks: List<SpotifyTrack>,
): List<Pair<String, MediaItem>> =
    coroutineScope {
        // awaitAll returns results in launch order, so output follows orderedTracks however the
        // jobs finish; one throwing resolveTrack cancels the rest and fails the whole call.
        orderedTracks
            .map { track ->
                async(Dispatchers.IO) { resolveTrack(track)?.let { item -> track.id to item } }
            }.awaitAll()
            .filterNotNull()
    }
