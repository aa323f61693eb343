package com.obdenix.music.playback

import com.obdenix.music.db.entities.Song

/** Load the DB [Song] for the media id (null when not known). */
suspend fun loadDbSong(service: MusicService, mediaId: String): Song? =
    service.database.getSongById(mediaId)
