/*
 * Converts library and online songs into media3 queue items keyed by song id, and reads a queue
 * item back into the app's MediaMetadata. Durations are seconds on the app side and milliseconds
 * in media3, hence the multiply and divide by 1000.
 */
package com.obdenix.music.extensions

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import com.obdenix.innertube.models.SongItem
import com.obdenix.music.db.entities.Song
import com.obdenix.music.models.MediaMetadata

/**
 * A queue item for the song. Its URI is the media id: the music service resolves it when it opens
 * the stream (local file, Qobuz match or YouTube stream), and the caches key it by that id.
 */
fun Song.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(id)
        .setUri(id)
        .setCustomCacheKey(id)
        .setMediaMetadata(
            androidx.media3.common.MediaMetadata.Builder()
                .setTitle(song.title)
                .setArtist(artists.joinToString { it.name })
                .setDurationMs(song.duration.takeIf { it > 0 }?.times(1000L))
                .setArtworkUri(song.thumbnailUrl?.toUri())
                .build(),
        ).build()

/** A queue item for an online song, resolved by its id like [Song.toMediaItem]. */
fun SongItem.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(id)
        .setUri(id)
        .setCustomCacheKey(id)
        .setMediaMetadata(
            androidx.media3.common.MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artists.joinToString { it.name })
                .setDurationMs(duration?.times(1000L))
                .build(),
        ).build()

/**
 * A missing title reads as empty and a missing duration as -1; milliseconds are truncated, so
 * 215900 becomes 215, and a Song with duration 0 comes back as -1 since its duration was never
 * set.
 */
val MediaItem.metadata: MediaMetadata
    get() = MediaMetadata(
        id = mediaId,
        title = mediaMetadata.title?.toString().orEmpty(),
        artistName = mediaMetadata.artist?.toString(),
        duration = mediaMetadata.durationMs?.let { (it / 1000).toInt() } ?: -1,
        thumbnailUrl = mediaMetadata.artworkUri?.toString(),
    )
