package com.obdenix.music.playback

/**
 * Recover the song, leaving its playback data at the default.
 */
suspend fun recoverSongFromFallback(
    service: MusicService,
    mediaId: String,
) {
    // No playback data is passed, so recoverSong's default is used.
    service.recoverSong(mediaId)
}
