/*
 * Drives the Listen Together settings screen of MainActivity against a local ListenTogetherServer.
 * setUp clears the settings and stores the server URL before the app starts, so the app's client,
 * reached through the activity's listenTogetherManager, connects there. Each test combines clicks
 * and typing through the compose rule with a second ListenTogetherClient driven directly in code.
 * Because room state changes arrive from the socket side, the tests wait for them instead of
 * asserting right away. tearDown leaves the room, closes the server, and then stops the app.
 */
package com.obdenix.music.listentogether

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import com.obdenix.music.MainActivity
import com.obdenix.music.constants.listenTogetherServerUrlKey
import com.obdenix.music.playback.app
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import com.obdenix.music.utils.dataStore
import com.obdenix.stubs.ListenTogetherServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

/** Job 23 from the app's screen: a host approves a guest there, a guest suggests songs, the server URL is set. */
@RunWith(RobolectricTestRunner::class)
class ListenTogetherScreenTest {
    // Composition on the main thread, as in the app, and not on the socket thread that changes the state.
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val rule = createEmptyComposeRule(Dispatchers.Main)
    /**
     * Each test gets its own server, and its url is the value written into the settings.
     */
    private val server = ListenTogetherServer()
    private lateinit var activity: MainActivity
    /**
     * This is a getter, so it always reads the client of the activity started in setUp.
     */
    private val client get() = activity.listenTogetherManager.client

    @Before
    fun setUp() {
        // Runs before startApp so the client sees the local server URL from its first connection
        // attempt.
        runBlocking { app.dataStore.edit { it.clear(); it[listenTogetherServerUrlKey] = server.url } }
        activity = startApp().second
    }

    @After
    fun tearDown() {
        client.leaveRoom()
        server.close()
        stopApp()
    }

    /**
     * Polls the semantics tree for up to 30 seconds, because screen text changes only after server
     * messages arrive.
     */
    private fun shows(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Requiring a set-text action picks the editable field and not some other node that shows the
     * same label.
     */
    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    private fun openScreen() {
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Listen Together").performClick()
    }

    @Test
    fun hostCreatesARoomAndApprovesAGuestOnTheScreen() {
        // Started before the host saves a session: both share this process's settings.
        val guest = ListenTogetherClient(activity)
        openScreen()
        field("Your name").performTextInput("Host")
        rule.onNodeWithText("Create room").performClick()
        // The room code is known only after the server answers Create room.
        rule.waitUntil(30_000) { client.roomState.value != null }
        val code = client.roomState.value!!.roomCode
        shows("Room $code")

        guest.joinRoom(code, "Guest")
        shows("Guest asks to join")
        rule.onNodeWithText("Approve").performClick()
        shows("Guest")
        // A users count of 2 on the guest side confirms that the approval made on the screen
        // reached the guest.
        rule.waitUntil(30_000) { guest.roomState.value?.usersCount == 2 }
        guest.leaveRoom()
    }

    private fun song(name: String): MediaItem {
        // Each song is a 5-unit wav under filesDir. The media id and the URI are the same file URI
        // string, so ids can be compared across players.
        val uri = wav(File(app.filesDir, "$name.wav"), 5).toURI().toString()
        return MediaItem.Builder().setMediaId(uri).setUri(uri).setMediaMetadata(MediaMetadata.Builder().setTitle("Song $name").build()).build()
    }

    @Test
    fun guestSuggestsThePlayingSongsAndTheHostApprovesOneAndRejectsTheOther() {
        // In this test the host is a separate client with its own manager and player. The screen's
        // client acts as the guest.
        val host = ListenTogetherClient(app)
        val hostPlayer = ExoPlayer.Builder(app).build().apply { setMediaItem(song("h")) }
        ListenTogetherManager(host, app).setPlayer(hostPlayer)
        val guestEvents = CopyOnWriteArrayList<String>()
        // An Unconfined collector appends event types on whatever thread emits them, which is why
        // the list is thread-safe.
        CoroutineScope(Dispatchers.Unconfined).launch { client.events.collect { guestEvents += it.type } }
        host.createRoom("Host")
        waitUntil { host.roomState.value != null }

        openScreen()
        field("Your name").performTextInput("Guest")
        field("Room code").performTextInput(host.roomState.value!!.roomCode)
        rule.onNodeWithText("Join room").performClick()
        waitUntil { host.joinRequests.value.isNotEmpty() }
        host.approveJoin(host.joinRequests.value.single().userId)
        shows("Room ${host.roomState.value!!.roomCode}")
        val suggest = rule.onNodeWithText("Suggest the playing song")
        // The button stays disabled while no song is loaded.
        suggest.assertIsNotEnabled()

        val (a, b) = listOf(song("a"), song("b"))
        val player = activity.playerConnection!!.player
        activity.playerConnection!!.playQueue(ListQueue("Two", listOf(a, b)))
        waitUntil { player.mediaItemCount == 2 }
        // Pausing keeps the player on a for the first suggestion; seeking to the next item then
        // makes b the playing song for the second one.
        player.pause()
        suggest.performClick()
        player.seekToNextMediaItem()
        suggest.performClick()
        waitUntil { host.suggestions.value.size == 2 }
        val (first, second) = host.suggestions.value
        assertEquals(listOf("Guest" to "Song a", "Guest" to "Song b"), host.suggestions.value.map { it.fromUsername to it.trackInfo.title })

        host.approveSuggestion(first.suggestionId)
        host.rejectSuggestion(second.suggestionId, null)
        // After the approval, the host queue holds h then a (2 items) and the guest queue holds a,
        // b, a (3 items). The rejection reaches the guest as SUGGESTION_REJECTED.
        waitUntil { "SUGGESTION_REJECTED" in guestEvents && hostPlayer.mediaItemCount == 2 && player.mediaItemCount == 3 }
        assertEquals(a.mediaId, hostPlayer.getMediaItemAt(1).mediaId)
        assertEquals(listOf(a.mediaId, b.mediaId, a.mediaId), (0 until 3).map { player.getMediaItemAt(it).mediaId })
        host.leaveRoom()
    }

    @Test
    fun theServerUrlTypedOnTheScreenIsWhereTheClientConnects() {
        openScreen()
        shows(server.url)
        // Opening ServerSocket(0) takes a free port, and closing it leaves a URL where nothing
        // listens.
        val nothingListens = ServerSocket(0).use { "ws://127.0.0.1:${it.localPort}/ws" }
        field("Server URL").performTextReplacement(nothingListens)
        // Waits until the typed URL is stored, so Create room is pressed only after the client can
        // read the new value.
        waitUntil { runBlocking { app.dataStore.data.first()[listenTogetherServerUrlKey] } == nothingListens }
        field("Your name").performTextInput("Host")
        rule.onNodeWithText("Create room").performClick()
        shows("ERROR")

        // The client retries, and reads the URL again when it does.
        field("Server URL").performTextReplacement(server.url)
        // This passes only once the client has read the corrected URL on a retry and created the
        // room there.
        rule.waitUntil(30_000) { client.roomState.value != null }
        shows("Room ${client.roomState.value!!.roomCode}")
    }
}
