/*
 * Builds MusicService through Robolectric and checks that its injected fields are set. It also
 * checks that the player cache and download cache are separate SimpleCache instances, locking the
 * cache/exoplayer and files/download folders, and that ExoDownloadService receives those same two
 * cache objects.
 */
package com.obdenix.music.playback

import androidx.media3.datasource.cache.SimpleCache
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 2 up to injection: the host creates both services and Hilt fills their fields. */
@RunWith(RobolectricTestRunner::class)
class ServicesStartTest {
    @Test
    fun musicAndDownloadServicesAreInjected() {
        // create() runs onCreate, where injection fills the fields checked next.
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val music = controller.get()
        listOf(
            music.database, music.lyricsHelper, music.syncUtils, music.mediaLibrarySessionCallback,
            music.equalizerService, music.eqProfileRepository, music.widgetManager, music.listenTogetherManager,
        ).forEach(::assertNotNull)
        assertNotSame(music.playerCache, music.downloadCache)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A SimpleCache locks its folder while open, so these locks show that both caches were
        // built.
        assertTrue(SimpleCache.isCacheFolderLocked(File(context.cacheDir, "exoplayer")))
        assertTrue(SimpleCache.isCacheFolderLocked(File(context.filesDir, "download")))

        val downloadsController = Robolectric.buildService(ExoDownloadService::class.java).create()
        val downloads = downloadsController.get()
        // assertSame: the download service shares MusicService's cache instances instead of
        // opening second ones on the already locked folders.
        assertSame(music.downloadCache, downloads.downloadUtil.downloadCache)
        assertSame(music.playerCache, downloads.downloadUtil.playerCache)
        assertNotNull(downloads.downloadUtil.downloadManager)
        // Torn down in reverse order of creation.
        downloadsController.destroy()
        controller.destroy() // releases the media session, whose id is unique per process
    }
}
