/*
 * Drives the settings screens in Robolectric and checks that each toggle or text field changes the
 * live MusicService. Each test first calls startOn, which opens the chosen settings screen and
 * then queues one song from a wav file, paused once ready, so the service has a current item to
 * act on. Every interaction goes through node, and every effect is polled with waitUntil because
 * settings reach the service asynchronously. tearDown stops the app after every test.
 */
package com.obdenix.music.ui

import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_DISABLED
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED
import com.my.kizzy.DiscordRpc
import com.obdenix.music.R
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.app
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 15 from the screens: Player and Discord settings reach the running music service. */
@RunWith(RobolectricTestRunner::class)
class PlaybackSettingsTest {
    /**
     * The empty rule launches nothing itself; it finds the Compose content of whatever activity
     * startApp starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Runs after every test, pairing with the startApp call inside startOn.
     */
    @After
    fun tearDown() = stopApp()

    /** Starts the app, opens the settings screen titled [screen] and queues a song, paused. */
    private fun startOn(screen: Int): MusicService {
        val (service, activity) = startApp()
        val item = MediaItem.Builder().setMediaId("a").setUri(Uri.fromFile(wav(File(app.filesDir, "a.wav"), 5)))
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Title a").setArtist("Artist a").build()).build()
        rule.onNodeWithText(app.getString(R.string.settings)).performClick()
        // The settings screen is opened before the queue starts, so the list named by [screen] is
        // already showing when playback begins.
        node(screen).performClick()
        // The non-null assertion requires the activity to be bound to the service already; the
        // queue holds only the item built above.
        activity.playerConnection!!.playQueue(ListQueue(items = listOf(item)))
        waitUntil { service.player.playbackState == Player.STATE_READY }
        // Pausing only after STATE_READY leaves a prepared song that is not advancing, which the
        // later volume and presence checks rely on.
        service.player.pause()
        return service
    }

    private fun node(text: Int): SemanticsNodeInteraction {
        // Waiting for idle first lets the recomposition from the previous action land, and
        // scrolling brings rows below the fold into view, so callers can act on the returned node
        // directly.
        rule.waitForIdle()
        return rule.onNodeWithText(app.getString(text)).performScrollTo()
    }

    @Test
    fun playerSettingsTurnOffloadAndCrossfadeOnAndOff() {
        val service = startOn(R.string.player)
        // A lambda, so each poll reads the player's current track selection parameters rather than
        // one snapshot.
        val offloadMode = { service.player.trackSelectionParameters.audioOffloadPreferences.audioOffloadMode }
        node(R.string.audio_offload).performClick()
        waitUntil { offloadMode() == AUDIO_OFFLOAD_MODE_ENABLED }
        node(R.string.crossfade).performClick()
        waitUntil { service.crossfadeEnabled }
        service.player.play()
        // Checked straight after play with no wait, while the fade-in has only just begun.
        assertTrue(service.player.volume < 1f) // fading in at the start of the song

        node(R.string.audio_offload).performClick()
        waitUntil { offloadMode() == AUDIO_OFFLOAD_MODE_DISABLED }
        node(R.string.crossfade).performClick()
        waitUntil { !service.crossfadeEnabled }
        // With crossfade off, the volume must be back at exactly full.
        assertEquals(1f, service.player.volume)
    }

    @Test
    fun discordScreenShowsThePlayingSongAsSet() {
        val service = startOn(R.string.discord_settings)
        // The last presence the client has recorded, or null while there is no client or nothing
        // recorded yet.
        fun shown() = service.discordRpc?.presences?.lastOrNull()
        node(R.string.discord_token).performTextInput("secret")
        waitUntil { shown() != null }
        assertEquals("secret", service.discordRpc!!.token)
        // A token alone must publish the default presence: app name, LISTENING, the song's title
        // and artist, status online and no buttons.
        assertEquals(DiscordRpc.Presence(app.getString(R.string.app_name), "LISTENING", "Title a", "Artist a", "online", emptyList()), shown())

        // Each step below changes one field of the expected presence; after the details toggle the
        // title slot is null, and both buttons carry the same song link.
        node(R.string.discord_use_details).performClick()
        node(R.string.discord_advanced_mode).performClick()
        node(R.string.discord_status).performTextReplacement("idle")
        rule.onNodeWithText("WATCHING").performScrollTo().performClick()
        node(R.string.discord_activity_name).performTextReplacement("My player")
        node(R.string.discord_button1_text).performTextInput("Listen")
        node(R.string.discord_button1_visible).performClick()
        node(R.string.discord_button2_text).performTextInput("Share")
        node(R.string.discord_button2_visible).performClick()
        val link = "https://music.youtube.com/watch?v=a"
        val set = DiscordRpc.Presence("My player", "WATCHING", null, "Artist a", "idle", listOf("Listen" to link, "Share" to link))
        waitUntil { shown() == set }

        val first = service.discordRpc!!
        // Clearing the token must drop the client and close the old one, and a new token must
        // build a fresh client that still shows the chosen presence, so the settings outlive any
        // one client.
        node(R.string.discord_token).performTextClearance()
        waitUntil { service.discordRpc == null }
        assertFalse(first.isOpen)
        node(R.string.discord_token).performTextInput("again")
        waitUntil { shown() == set }
        val second = service.discordRpc!!
        // The enable switch also removes and closes the client while a token is still set.
        node(R.string.discord_enable).performClick()
        waitUntil { service.discordRpc == null }
        assertFalse(second.isOpen)
        assertNull(service.discordRpc)
    }
}
