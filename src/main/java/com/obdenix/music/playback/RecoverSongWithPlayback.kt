package com.obdenix.music.playback

import com.obdenix.music.utils.YTPlayerUtils

/**
 * Recover the song using the already fetched [nonNullPlayback].
 */
suspend fun recoverSongWithPlayback(
    service: MusicService,
    mediaId: String,
    nonNullPlayback: YTPlayerUtils.PlaybackData,
) {
    // Unlike the stream and fallback paths, this passes playback data on.
    service.recoverSong(mediaId, nonNullPlayback)
}
