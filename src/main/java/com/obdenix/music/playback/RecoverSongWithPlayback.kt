package com.obdenix.music.playback

import com.obdenix.music.utils.YTPlayerUtils

/**
 * Recover the song using the already fetched [playbackData].
 */
suspend fun recoverSongWithPlayback(
    service: MusicService,
    mediaId: String,
    playbackData: YTPlayerUtils.PlaybackData,
) {
    // Unlike the stream and fallback paths, this passes playback data on.
    service.recoverSong(mediaId, playbackData)
}
