package com.obdenix.music.playback

/**
 * Load the DB song's local path, or null when the song is unknown or has no local file.
 */
suspend fun loadLocalPath(service: MusicService, mediaId: String): String? =
    service.database.getSongById(mediaId)?.song?.localPath
