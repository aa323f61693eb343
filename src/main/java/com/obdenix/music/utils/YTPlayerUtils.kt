/*
 * Fetches playback data for a video id through the online service's player call, run on the IO
 * dispatcher.
 */
package com.obdenix.music.utils

import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.SongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object YTPlayerUtils {
    /** A song's details and the stream URL to play it from. */
    data class PlaybackData(
        val videoDetails: SongItem,
        val streamUrl: String,
    )

    suspend fun playerResponseForPlayback(videoId: String): Result<PlaybackData> = withContext(Dispatchers.IO) {
        /**
         * A failure stays a failed Result. Only a success is mapped, to PlaybackData holding the
         * details and the stream URL.
         */
        YouTube.player(videoId).map { PlaybackData(it.videoDetails, it.streamUrl) }
    }
}
