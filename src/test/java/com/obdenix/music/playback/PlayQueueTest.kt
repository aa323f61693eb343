package com.obdenix.music.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.obdenix.music.playback.queues.ListQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 2: the app plays a queue of local files through MusicService. */
@RunWith(RobolectricTestRunner::class)
class PlayQueueTest {
    private fun item(id: String) = MediaItem.Builder().setMediaId(id)
        .setUri(android.net.Uri.fromFile(wav(File(app.filesDir, "$id.wav"), 5)))
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Title $id").build()).build()

    @After
    fun tearDown() = stopApp()

    @Test
    fun playsAQueueAndChangesIt() {
        val (service, activity) = startApp()
        val connection = activity.playerConnection!!
        connection.playQueue(ListQueue(title = "Local", items = listOf(item("a"), item("b")), startIndex = 1))
        val player = connection.player
        waitUntil { player.isPlaying }
        assertEquals("b", connection.mediaMetadata.value?.id)
        connection.playNext(item("c"))
        connection.addToQueue(item("d"))
        assertEquals(listOf("a", "b", "c", "d"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        connection.togglePlayPause()
        assertFalse(player.isPlaying)
        val where = { player.currentMediaItemIndex to player.currentPosition }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val paused = where()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(paused, where())
        connection.togglePlayPause()
        waitUntil(stepMs = 10) { player.isPlaying && where() != paused }
        assertTrue(service.player === player)
    }
}
