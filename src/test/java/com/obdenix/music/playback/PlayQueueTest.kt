package com.obdenix.music.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.obdenix.music.playback.queues.ListQueue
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
        .setUri(android.net.Uri.fromFile(wav(File(app.filesDir, "$id.wav"), 10)))
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Title $id").build()).build()

    @Test
    fun playsAQueueAndChangesIt() {
        val (service, activity) = startApp()
        val connection = activity.playerConnection!!
        connection.playQueue(ListQueue(title = "Local", items = listOf(item("a"), item("b")), startIndex = 1))
        val player = connection.player
        waitUntil { player.isPlaying && player.currentPosition > 200 }
        assertEquals("b", connection.mediaMetadata.value?.id)
        connection.playNext(item("c"))
        connection.addToQueue(item("d"))
        assertEquals(listOf("a", "b", "c", "d"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        connection.togglePlayPause()
        waitUntil { !player.isPlaying }
        val paused = player.currentPosition
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(paused, player.currentPosition)
        connection.togglePlayPause()
        waitUntil { player.isPlaying && player.currentPosition > paused }
        assertTrue(service.player === player)
    }
}
