package com.obdenix.music.playback

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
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
    val downloadManager: DownloadManager by lazy {
        DownloadManager(context, databaseProvider, downloadCache, DefaultHttpDataSource.Factory(), Executor(Runnable::run))
    }
}
