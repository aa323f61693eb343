/*
 * Runs the download manager from DownloadUtil as a foreground service with one progress
 * notification on the "download" channel listing every current download. Its base class injects it
 * before DownloadService.onCreate runs, and that is where DownloadService first asks for the
 * manager, so downloadUtil is set by then.
 */
package com.obdenix.music.playback

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.scheduler.Scheduler
import com.obdenix.music.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExoDownloadService : Hilt_ExoDownloadService(
    NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.download,
    0,
) {
    @Inject
    lateinit var downloadUtil: DownloadUtil

    override fun getDownloadManager(): DownloadManager = downloadUtil.downloadManager

    /**
     * With no scheduler, downloads that wait on unmet requirements resume only if the process is
     * still alive when those requirements are met.
     */
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
            this,
            android.R.drawable.stat_sys_download,
            null,
            null,
            downloads,
            notMetRequirements,
        )

    companion object {
        const val CHANNEL_ID = "download"
        const val NOTIFICATION_ID = 1
    }
}
