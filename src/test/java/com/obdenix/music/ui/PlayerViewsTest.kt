package com.obdenix.music.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.obdenix.music.R
import com.obdenix.music.constants.lyricsPositionKey
import com.obdenix.music.di.AppModule
import com.obdenix.music.playback.app
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs

/** Jobs 17 and 18: the mini player's colours follow the artwork; the lyrics view follows the song. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerViewsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = stopApp()

    private fun item(id: String, color: Int): MediaItem {
        val art = ByteArrayOutputStream().also {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        return MediaItem.Builder().setMediaId(id).setUri(Uri.fromFile(wav(File(app.filesDir, "$id.wav"), 5)))
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Song $id").setArtworkData(art, MediaMetadata.PICTURE_TYPE_FRONT_COVER).build())
            .build()
    }

    /** Runs the looper and the compose clock until [done] holds. */
    private fun settle(done: () -> Boolean) = waitUntil(stepMs = 50) { rule.mainClock.advanceTimeBy(50); done() }

    /** A pixel of the mini player, drawn as the screen shows it. */
    private fun miniPlayerColor(activity: Activity): Int {
        val bounds = rule.onNodeWithTag("miniPlayer").getBoundsInRoot()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        return bitmap.getPixel(bounds.left.value.toInt() + 2, bounds.top.value.toInt() + 2)
    }

    @Test
    fun miniPlayerColoursAndLyricsFollowThePlayingSong() {
        AppModule.provideInternalDatabase(app).apply {
            val lrc = (0 until 25).joinToString("\n") { "[00:%02d.%d0]line %d".format(it / 5, it % 5 * 2, it) }
            openHelper.writableDatabase.execSQL("INSERT INTO lyrics (id, lyrics) VALUES (?, ?)", arrayOf("red", lrc))
            close()
        }
        val (_, activity) = startApp()
        val player = activity.playerConnection!!.player
        activity.playerConnection!!.playQueue(ListQueue("Two", listOf(item("red", Color.RED), item("blue", Color.BLUE)), 0))
        waitUntil { player.mediaItemCount == 2 }
        player.pause()
        // The palette keeps 5 bits a channel: pure red comes back as 0xF80000.
        waitUntil { miniPlayerColor(activity) == 0xFFF80000.toInt() }
        player.seekToNextMediaItem()
        waitUntil { miniPlayerColor(activity) == 0xFF0000F8.toInt() }
        player.seekToPreviousMediaItem()

        rule.onNodeWithTag("miniPlayer").performClick()
        rule.onNodeWithTag("volumeSlider").performTouchInput { click(Offset(width * 0.25f, centerY)) }
        assertEquals(0.25f, player.volume, 0.05f)

        val view = rule.onNodeWithTag("lyrics").getBoundsInRoot()
        fun centred(line: Int) = rule.onNodeWithText("line $line").getBoundsInRoot()
            .let { abs((it.top + it.bottom - view.top - view.bottom).value) < 2 }
        player.seekTo(1_000)
        settle { centred(5) }
        player.seekTo(3_000)
        settle { centred(15) }
        rule.onNodeWithTag("lyrics").performTouchInput { down(center); moveBy(Offset(0f, 150f)); moveBy(Offset(0f, 150f)) }
        assertFalse(centred(15))
        rule.onNodeWithTag("lyrics").performTouchInput { up() }
        settle { centred(15) }

        rule.onNodeWithText(app.getString(R.string.player_lyrics_position, "CENTER")).performClick()
        settle { rule.onNodeWithText("line 15").getBoundsInRoot().right == view.right - 24.dp }
        runBlocking { app.dataStore.edit { it[lyricsPositionKey] = "SIDEWAYS" } } // unknown: read back as the default
        settle { rule.onAllNodesWithText(app.getString(R.string.player_lyrics_position, "CENTER")).fetchSemanticsNodes().isNotEmpty() }
    }
}
