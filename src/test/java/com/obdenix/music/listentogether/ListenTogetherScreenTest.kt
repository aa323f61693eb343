package com.obdenix.music.listentogether

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import com.obdenix.music.MainActivity
import com.obdenix.music.constants.listenTogetherServerUrlKey
import com.obdenix.music.utils.dataStore
import com.obdenix.stubs.ListenTogetherServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23 from the app's screen: the host creates a room there and approves a guest. */
@RunWith(RobolectricTestRunner::class)
class ListenTogetherScreenTest {
    // Composition on the main thread, as in the app, and not on the socket thread that changes the state.
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>(kotlinx.coroutines.Dispatchers.Main)
    private val server = ListenTogetherServer()

    @After
    fun tearDown() {
        rule.activity.listenTogetherManager.client.leaveRoom()
        server.close()
    }

    private fun shows(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun hostCreatesARoomAndApprovesAGuestOnTheScreen() {
        runBlocking { rule.activity.dataStore.edit { it.clear(); it[listenTogetherServerUrlKey] = server.url } }
        // Started before the host saves a session: both share this process's settings.
        val guest = ListenTogetherClient(rule.activity)
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Listen Together").performClick()
        rule.onNode(hasText("Your name") and hasSetTextAction()).performTextInput("Host")
        rule.onNodeWithText("Create room").performClick()
        rule.waitUntil(30_000) { rule.activity.listenTogetherManager.client.roomState.value != null }
        val code = rule.activity.listenTogetherManager.client.roomState.value!!.roomCode
        shows("Room $code")

        guest.joinRoom(code, "Guest")
        shows("Guest asks to join")
        rule.onNodeWithText("Approve").performClick()
        shows("Guest")
        rule.waitUntil(30_000) { guest.roomState.value?.usersCount == 2 }
        guest.leaveRoom()
    }
}
