package com.obdenix.music.ui

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.obdenix.music.MainActivity
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.obdenix.music.constants.lyricsPositionKey
import com.obdenix.music.db.entities.LyricsEntity
import com.obdenix.music.ui.component.Lyrics
import com.obdenix.music.ui.component.LyricsPositionPreferenceWriter
import com.obdenix.music.ui.screens.settings.LyricsPosition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LyricsViewTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun activeLineStaysInTheMiddleAndADragSpringsBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { LyricsPositionPreferenceWriter(context, lyricsPositionKey, LyricsPosition.RIGHT)(this) }
        val lrc = (0 until 30).joinToString("\n") { "[00:%02d.50]line %d".format(it * 2, it) }
        var position by mutableLongStateOf(10_600)
        rule.activity.setContent { Lyrics(LyricsEntity("s", lrc), position, Modifier.size(300.dp, 400.dp)) }
        val view = rule.onNodeWithTag("lyrics").getBoundsInRoot()
        fun offCentre(text: String) = rule.onNodeWithText(text).getBoundsInRoot().let { (it.top + it.bottom - view.top - view.bottom) / 2 }
        assertEquals(0f, offCentre("line 5").value, 1f)
        assertEquals(view.right - 24.dp, rule.onNodeWithText("line 5").getBoundsInRoot().right)

        position = 30_600
        rule.waitForIdle()
        assertEquals(0f, offCentre("line 15").value, 1f)

        rule.onNodeWithTag("lyrics").performTouchInput { down(center); moveBy(Offset(0f, 150f)); moveBy(Offset(0f, 150f)) }
        rule.onNodeWithTag("lyrics").performTouchInput { up() }
        rule.waitForIdle()
        assertEquals(0f, offCentre("line 15").value, 1f)
    }
}
