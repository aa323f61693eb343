/*
 * Starts the app through startApp, which returns the MusicService and MainActivity, and checks
 * playback through activity.playerConnection, whose player is the service's own. Queue items are
 * short wav files written under filesDir and named after their media id. The download test builds
 * ExoDownloadService with Robolectric, waits for the download to complete into the service's
 * download cache, deletes the source file, and then plays by cache key. tearDown stops the app
 * after each test.
 */
package com.obdenix.music.playback

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.obdenix.music.playback.queues.ListQueue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.obdenix.music.R
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 2: MusicService plays queues of local files, ExoDownloadService downloads. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    /**
     * The id is also the file name and the title suffix, so the queue order can be checked by
     * media id.
     */
    private fun item(id: String) = MediaItem.Builder().setMediaId(id)
        .setUri(Uri.fromFile(wav(File(app.filesDir, "$id.wav"), 5)))
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Title $id").build()).build()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = stopApp()

    @Test
    fun playsAQueueAndChangesIt() {
        val (service, activity) = startApp()
        val connection = activity.playerConnection!!
        val player = connection.player
        assertTrue(service.player === player)
        // played fills with media ids as they play. It is taken before the queue is set so the
        // first item is not missed.
        val played = player.playedItems()
        // startIndex 1 makes b the current item.
        connection.playQueue(ListQueue(title = "Local", items = listOf(item("a"), item("b")), startIndex = 1))
        connection.togglePlayPause()
        // playNext inserts c right after the current item b at index 2, and addToQueue appends d
        // at the end.
        connection.playNext(item("c"))
        connection.addToQueue(item("d"))
        assertEquals(listOf("a", "b", "c", "d"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("b", connection.mediaMetadata.value?.id)
        // Paused: ready, but it stays at the start
        waitUntil { player.playbackState == Player.STATE_READY }
        // Advances the main looper by one second; while paused, the position must still be 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0L, player.currentPosition)
        assertTrue(played.isEmpty())
        connection.togglePlayPause()
        waitUntil { "b" in played && player.currentPosition > 0 }
    }

    @Test
    fun playButtonsStartAnEndedQueueOver() {
        val (_, activity) = startApp()
        val player = activity.playerConnection!!.player
        activity.playerConnection!!.playQueue(ListQueue(items = listOf(item("a"), item("b"))))
        val played = player.playedItems()
        // The play button is found by its content description under the node tagged with the
        // screen name, which tells the two players' buttons apart.
        fun playButton(screen: String) = rule.onNode(hasContentDescription(app.getString(R.string.play)) and hasAnyAncestor(hasTestTag(screen)))
        for (screen in listOf("miniPlayer", "player")) {
            waitUntil { player.playbackState == Player.STATE_ENDED }
            // seen is the played count before the press, so the entry at that index is the first
            // item played after it.
            val seen = played.size
            playButton(screen).performClick()
            waitUntil { played.size > seen }
            assertEquals("a", played[seen])
            rule.onNodeWithTag("miniPlayer").performClick() // opens the full player
        }
    }

    @Test
    fun downloadServiceDownloadsIntoTheDownloadCacheAndThePlayerReadsIt() {
        allowDownloads()
        val (service, activity) = startApp()
        val file = wav(File(app.filesDir, "song.wav"))
        // The custom cache key "song" is what the player later uses to find the cached bytes,
        // whatever the URI is.
        val request = DownloadRequest.Builder("song", Uri.fromFile(file)).setCustomCacheKey("song").build()
        val downloads = Robolectric.buildService(
            ExoDownloadService::class.java,
            DownloadService.buildAddDownloadIntent(app, ExoDownloadService::class.java, request, false),
        ).create().startCommand(0, 1)
        val manager = downloads.get().downloadUtil.downloadManager
        waitUntil { manager.downloadIndex.getDownload("song")?.state == Download.STATE_COMPLETED }
        // The whole file, from position 0 to its full length, must be in the cache.
        assertTrue(service.downloadCache.isCached("song", 0, file.length()))

        // Deleting the source file means playback can succeed only by reading from the cache.
        file.delete()
        val played = service.player.playedItems()
        // The URI "song" points to no file, so only the cache key leads to data.
        activity.playerConnection!!.playQueue(ListQueue(items = listOf(MediaItem.Builder().setMediaId("song").setUri("song").setCustomCacheKey("song").build())))
        waitUntil { "song" in played }
        downloads.destroy()
    }
}
