/*
 * Builds the app's single download manager on first use and keeps each song's downloaded flag in
 * the database in step with its downloads. Media ids without a URI scheme become stream URIs
 * through the streamUri resolver, so downloading a bare id fails while no resolver is set.
 * Database writes are moved off the download manager's callbacks onto an IO coroutine.
 */
package com.obdenix.music.playback

import android.content.Context
import android.net.Uri
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.IOException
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
    /**
     * Database writes from download callbacks run here; SupervisorJob keeps one failed write from
     * cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Where playback reads a media id from ([MusicService.streamUri]); the running service sets it. */
    var streamUri: (suspend (String) -> Uri)? = null

    /**
     * Downloads local or remote streams into the download cache, reading what the player cache already
     * holds from there; a bare media id is read from where playback reads it. Keeps `song.isDownloaded`
     * in step: set when a download completes, cleared when it fails or is removed.
     */
    val downloadManager: DownloadManager by lazy {
        val source = ResolvingDataSource.Factory(DefaultDataSource.Factory(context)) { spec ->
            if (spec.uri.scheme != null) return@Factory spec
            // As an IOException, a missing resolver fails the read like any other load error.
            val resolve = streamUri ?: throw IOException("No player to resolve ${spec.uri}")
            // The resolver suspends, so the loading thread blocks until it returns a URI; the
            // spec's custom key, when set, is used as the id instead of the URI text.
            spec.withUri(runBlocking(Dispatchers.IO) { resolve(spec.key ?: spec.uri.toString()) })
        }
        // Reads go through the player cache first; a null write sink factory makes that cache
        // read-only here, so downloading never adds data to it.
        val upstream = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(source)
            .setCacheWriteDataSinkFactory(null)
        // Runnable::run makes each download task load its data on its own thread.
        DownloadManager(context, databaseProvider, downloadCache, upstream, Executor(Runnable::run)).apply {
            addListener(object : DownloadManager.Listener {
                override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                    // Only end states reach the database: completed sets the flag, failed clears
                    // it, and every other state leaves it as it is.
                    if (download.state == Download.STATE_COMPLETED || download.state == Download.STATE_FAILED) {
                        setDownloaded(download.request.id, download.state == Download.STATE_COMPLETED)
                    }
                }

                // Removal always clears the flag, even for a download that never completed.
                override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) = setDownloaded(download.request.id, false)
            })
        }
    }

    private fun setDownloaded(songId: String, downloaded: Boolean) {
        scope.launch { database.setSongDownloaded(songId, downloaded) }
    }
}
