/*
 * Checks, with native Robolectric graphics, that the player UI redraws from the current song and
 * from stored style settings. item builds a song whose artwork is a solid-colour PNG, addLyrics
 * writes timed lyrics for song red straight into the database, and screen draws the content view
 * into a bitmap so tests compare real pixels. settle and advance step the main looper and the
 * compose clock together in 50 ms ticks, so playback and animations move in step. The first test
 * drives colours, volume and lyric scrolling; the second picks styles through the settings
 * screens, crops each look and compares them.
 */
package com.obdenix.music.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.obdenix.music.R
import com.obdenix.music.constants.lyricsAnimationStyleKey
import com.obdenix.music.constants.lyricsPositionKey
import com.obdenix.music.constants.playerButtonsStyleKey
import com.obdenix.music.constants.sliderStyleKey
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** Jobs 17, 18 and 10: the mini player's colours follow the artwork; the lyrics view follows the song; the player follows the style settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerViewsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = stopApp()

    private fun item(id: String, color: Int): MediaItem {
        val art = ByteArrayOutputStream().also {
            // A 32 by 32 bitmap erased to one colour is the whole front cover, so any colour taken
            // from the artwork can only be that colour.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        return MediaItem.Builder().setMediaId(id).setUri(Uri.fromFile(wav(File(app.filesDir, "$id.wav"), 5)))
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Song $id").setArtworkData(art, MediaMetadata.PICTURE_TYPE_FRONT_COVER).build())
            .build()
    }

    /** Runs the looper and the compose clock until [done] holds. */
    private fun settle(done: () -> Boolean) = waitUntil(stepMs = 50) { rule.mainClock.advanceTimeBy(50); done() }

    /** The screen, drawn as it shows. */
    private fun screen(activity: Activity): Bitmap {
        // The first child of the content frame is drawn into a bitmap of its own size; NATIVE
        // graphics mode is what makes this draw real pixels.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /** A pixel of the mini player, drawn as the screen shows it. */
    private fun miniPlayerColor(activity: Activity): Int {
        val bounds = rule.onNodeWithTag("miniPlayer").getBoundsInRoot()
        // The sample is taken 2 px inside the mini player's top-left corner, near its edge rather
        // than at its middle.
        return screen(activity).getPixel(bounds.left.value.toInt() + 2, bounds.top.value.toInt() + 2)
    }

    /** Song "red" gets 25 lyrics lines, line n at n * 0.2 s. */
    private fun addLyrics() = AppModule.provideInternalDatabase(app).apply {
        val lrc = (0 until 25).joinToString("\n") { "[00:%02d.%d0]line %d".format(it / 5, it % 5 * 2, it) }
        openHelper.writableDatabase.execSQL("INSERT INTO lyrics (id, lyrics) VALUES (?, ?)", arrayOf("red", lrc))
        // The database is closed again before startApp runs, after the raw insert through the open
        // helper.
        close()
    }

    @Test
    fun miniPlayerColoursAndLyricsFollowThePlayingSong() {
        addLyrics()
        val (_, activity) = startApp()
        val player = activity.playerConnection!!.player
        // With start index 0, red plays first, and only red has lyrics.
        activity.playerConnection!!.playQueue(ListQueue("Two", listOf(item("red", Color.RED), item("blue", Color.BLUE)), 0))
        waitUntil { player.mediaItemCount == 2 }
        player.pause()
        // The palette keeps 5 bits a channel: pure red comes back as 0xF80000.
        waitUntil { miniPlayerColor(activity) == 0xFFF80000.toInt() }
        player.seekToNextMediaItem()
        waitUntil { miniPlayerColor(activity) == 0xFF0000F8.toInt() }
        // Seeking back to red, whose lyrics the remaining steps need.
        player.seekToPreviousMediaItem()

        rule.onNodeWithTag("miniPlayer").performClick()
        // Clicking the mini player opens the full player; a tap a quarter of the way across the
        // volume slider must set the volume within 0.05 of 0.25.
        rule.onNodeWithTag("volumeSlider").performTouchInput { click(Offset(width * 0.25f, centerY)) }
        assertEquals(0.25f, player.volume, 0.05f)

        val view = rule.onNodeWithTag("lyrics").getBoundsInRoot()
        // top + bottom is twice a centre, so a difference under 2 px means the line's centre is
        // within 1 px of the view's centre.
        fun centred(line: Int) = rule.onNodeWithText("line $line").getBoundsInRoot()
            .let { abs((it.top + it.bottom - view.top - view.bottom).value) < 2 }
        player.seekTo(1_000)
        settle { centred(5) }
        player.seekTo(3_000)
        settle { centred(15) }
        // Dragging down 300 px while the pointer is held must pull the active line off centre;
        // after lifting, the view must return to it.
        rule.onNodeWithTag("lyrics").performTouchInput { down(center); moveBy(Offset(0f, 150f)); moveBy(Offset(0f, 150f)) }
        assertFalse(centred(15))
        rule.onNodeWithTag("lyrics").performTouchInput { up() }
        settle { centred(15) }

        rule.onNodeWithText(app.getString(R.string.player_lyrics_position, "CENTER")).performClick()
        settle { rule.onNodeWithText("line 15").getBoundsInRoot().right == view.right - 24.dp }
        runBlocking { app.dataStore.edit { it[lyricsPositionKey] = "SIDEWAYS" } } // unknown: read back as the default
        // The CENTER label reappearing shows the unknown value was read back as the default.
        settle { rule.onAllNodesWithText(app.getString(R.string.player_lyrics_position, "CENTER")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Job 10 in the player: seek bar, buttons and the lyrics' active line as chosen in settings; unknown names as the defaults. */
    @Test
    fun playerAndLyricsFollowTheStylesChosenInSettings() {
        addLyrics()
        val (_, activity) = startApp()
        val player = activity.playerConnection!!.player
        activity.playerConnection!!.playQueue(ListQueue("One", listOf(item("red", Color.RED)), 0))
        // A positive duration means the song is prepared before any seek.
        waitUntil { player.mediaItemCount == 1 && player.duration > 0 }
        player.pause()
        rule.onNodeWithText(app.getString(R.string.settings)).performClick()
        // Steps in whole 50 ms ticks, so 150 ms gives 3 steps and anything under 50 ms gives none.
        fun advance(ms: Long) = repeat((ms / 50).toInt()) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); rule.mainClock.advanceTimeBy(50) }
        fun choose(screen: Int, name: String) {
            rule.onNodeWithText(app.getString(screen)).performScrollTo().performClick()
            // Index 0 is taken because a style name can appear on more than one node; the 500 ms
            // after going back lets the stored choice take effect.
            rule.onAllNodesWithText(name)[0].performScrollTo().performClick()
            activity.onBackPressedDispatcher.onBackPressed()
            advance(500)
        }
        class Look(val seekBar: Bitmap, val button: Int, val moving: Bitmap, val line: Bitmap)
        // Crops this bitmap to a node's bounds in the root, the same frame screen draws from.
        fun Bitmap.crop(node: SemanticsNodeInteraction) = node.fetchSemanticsNode().boundsInRoot
            .let { Bitmap.createBitmap(this, it.left.toInt(), it.top.toInt(), it.width.toInt(), it.height.toInt()) }
        fun shot(name: String) = screen(activity).also { bitmap ->
            File("target/player-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        /** Opens the player and draws it as the active line moves from line 5 to line 7, and once it has settled. */
        fun look(name: String): Look {
            rule.onNodeWithTag("miniPlayer").performClick()
            player.seekTo(1_000)
            settle { rule.onAllNodesWithText("line 7").fetchSemanticsNodes().isNotEmpty() }
            advance(1_000)
            rule.mainClock.autoAdvance = false
            player.seekTo(1_400)
            advance(150)
            val line = rule.onNodeWithText("line 7")
            val moving = shot("$name-moving").crop(line)
            // Two more seconds let the transition end before the settled frame is taken.
            advance(2_000)
            rule.mainClock.autoAdvance = true
            val settled = shot(name)
            val button = rule.onNode(hasContentDescription(app.getString(R.string.play)) and hasAnyAncestor(hasTestTag("player"))).fetchSemanticsNode().boundsInRoot
            // The button colour is read at 35% of its height above its centre.
            val look = Look(settled.crop(rule.onNodeWithTag("seekBar")), settled.getPixel(button.center.x.toInt(), (button.center.y - button.height * 0.35f).toInt()), moving, settled.crop(line))
            activity.onBackPressedDispatcher.onBackPressed()
            return look
        }
        fun chosen(slider: String, buttons: String, lyrics: String): Look {
            choose(R.string.appearance, slider)
            choose(R.string.player, buttons)
            choose(R.string.lyrics, lyrics)
            return look("$slider-$buttons-$lyrics")
        }
        // Each combination sets a different value on all three settings; afterwards all three keys
        // get a name that no option has.
        val plain = chosen("DEFAULT", "SECONDARY", "NONE")
        val squiggly = chosen("SQUIGGLY", "DEFAULT", "FADE")
        val slim = chosen("SLIM", "SECONDARY", "GLOW")
        runBlocking { app.dataStore.edit { listOf(sliderStyleKey, playerButtonsStyleKey, lyricsAnimationStyleKey).forEach { key -> it[key] = "WOBBLY" } } }
        val unknown = look("unknown")

        val seekBars = listOf(plain, squiggly, slim).map { it.seekBar }
        // Every pair among the three seek bars must differ.
        seekBars.forEachIndexed { i, a -> seekBars.drop(i + 1).forEach { b -> assertFalse(a.sameAs(b)) } }
        assertTrue(unknown.seekBar.sameAs(plain.seekBar))
        val colors = lightColorScheme()
        // SECONDARY must fill the play button with secondaryContainer, while DEFAULT and the
        // unknown name both give primary.
        assertEquals(
            listOf(colors.secondaryContainer, colors.primary, colors.secondaryContainer, colors.primary).map { it.toArgb() },
            listOf(plain, squiggly, slim, unknown).map { it.button },
        )
        assertTrue(plain.moving.sameAs(plain.line)) // the highlight moves at once
        assertFalse(squiggly.moving.sameAs(squiggly.line)) // still fading in
        assertFalse(slim.line.sameAs(plain.line)) // glowing
        // The unknown animation style must match NONE both mid-move and once settled.
        assertTrue(unknown.moving.sameAs(plain.line) && unknown.line.sameAs(plain.line))
    }
}
