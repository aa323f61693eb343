package com.obdenix.music.playback

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    val database: MusicDatabase,
    val databaseProvider: DatabaseProvider,
    val downloadCache: SimpleCache,
    val playerCache: SimpleCache,
) {
    /** Downloads local or remote streams into the download cache, reading what the player cache already holds from there. */
    val downloadManager: DownloadManager by lazy {
        val upstream = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setCacheWriteDataSinkFactory(null)
        DownloadManager(context, databaseProvider, downloadCache, upstream, Executor(Runnable::run))
    }
}
