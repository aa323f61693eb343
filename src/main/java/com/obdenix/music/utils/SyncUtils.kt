package com.obdenix.music.utils

import android.content.Context
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Brings the library's derived rows in line with what the app holds: no account is linked, so the
 * songs, albums and podcasts stored here are the source.
 */
@Singleton
class SyncUtils @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) {
    /** Drops the artists nothing in the library refers to any more. */
    suspend fun syncLibraryArtists() = database.deleteUnusedArtists()

    /** An album is in the library while one of its songs is. */
    suspend fun syncLibraryAlbums() = database.syncAlbumsInLibrary()

    /** The channels of saved podcasts become subscribed channels. */
    suspend fun syncPodcasts() = database.syncPodcastChannels(System.currentTimeMillis())
}
