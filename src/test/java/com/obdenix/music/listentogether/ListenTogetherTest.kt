/*
 * Puts the app's own ListenTogetherClient, taken from the ListenTogetherViewModel of the started
 * activity, into rooms with a second client named other, all on a local ListenTogetherServer.
 * setUp clears the settings and stores the server URL before either client is built. The join
 * helper has a host create a room if needed and a guest ask to join; it returns the pending
 * request's user id so the test can approve, reject or block it. The tests cover join replies and
 * a guest player following the host, notification actions for suggestions, kicks, saved sessions
 * and reconnects, envelope compression, and blocked names.
 */
package com.obdenix.music.listentogether

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.obdenix.music.App
import com.obdenix.music.constants.listenTogetherBlockedUsersKey
import com.obdenix.music.constants.listenTogetherIsHostKey
import com.obdenix.music.constants.listenTogetherRoomCodeKey
import com.obdenix.music.constants.listenTogetherServerUrlKey
import com.obdenix.music.constants.listenTogetherSessionTimestampKey
import com.obdenix.music.constants.listenTogetherSessionTokenKey
import com.obdenix.music.constants.listenTogetherUserIdKey
import com.obdenix.music.listentogether.proto.trackInfo
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.ListenTogetherViewModel
import com.obdenix.stubs.ListenTogetherServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Job 23: the app's own client and a second one in rooms on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListenTogetherTest {
    private val server = ListenTogetherServer()
    private val context = ApplicationProvider.getApplicationContext<App>()
    private lateinit var other: ListenTogetherClient
    private lateinit var app: ListenTogetherClient
    private lateinit var hostPlayer: ExoPlayer
    /**
     * Event types from other are written from the client's side as they arrive, so a thread-safe
     * list is used.
     */
    private val otherEvents = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        runBlocking { context.dataStore.edit { it.clear(); it[listenTogetherServerUrlKey] = server.url } }
        other = ListenTogetherClient(context)
        // Unconfined starts the collector at once, before other can receive any event.
        CoroutineScope(Dispatchers.Unconfined).launch { other.events.collect { otherEvents += it.type } }
        // The app's client comes last, so it is the one the notification buttons reach.
        val (service, activity) = startApp()
        app = ViewModelProvider(activity)[ListenTogetherViewModel::class.java].manager.client
        // The service's player is the host player that the app's client shares in a room.
        hostPlayer = service.player
    }

    @After
    fun tearDown() {
        other.leaveRoom()
        app.leaveRoom()
        server.close()
        stopApp()
    }

    private fun join(host: ListenTogetherClient, guest: ListenTogetherClient): String {
        // A room is created only if none exists yet, so join can run twice against the same host,
        // as in the first test.
        if (host.roomState.value == null) host.createRoom("Host")
        waitUntil { host.roomState.value != null }
        guest.joinRoom(host.roomState.value!!.roomCode, "Guest")
        waitUntil { host.joinRequests.value.isNotEmpty() }
        // single() fails if more than one request is pending, so each earlier join must be
        // resolved before the next one.
        return host.joinRequests.value.single().userId
    }

    @Test
    fun hostApprovesAJoinAndTheGuestPlayerFollowsTheHost() {
        // The first request is rejected: other gets JOIN_REJECTED and keeps a null room state.
        app.rejectJoin(join(app, other), "full")
        waitUntil { "JOIN_REJECTED" in otherEvents }
        assertNull(other.roomState.value)

        app.approveJoin(join(app, other))
        waitUntil { other.roomState.value?.usersCount == 2 }
        assertEquals(app.userId.value, other.roomState.value!!.hostId)

        val guestPlayer = ExoPlayer.Builder(context).build()
        // other's manager drives guestPlayer, which should follow whatever the host player does.
        ListenTogetherManager(other, context).setPlayer(guestPlayer)
        val song = wav(File(context.filesDir, "tone.wav")).toURI().toString()
        hostPlayer.setMediaItem(MediaItem.Builder().setMediaId(song).setUri(song).build())
        hostPlayer.prepare()
        hostPlayer.play()
        // Both the item and playWhenReady must match the host before the pause is tested.
        waitUntil { guestPlayer.currentMediaItem?.mediaId == song && guestPlayer.playWhenReady }
        hostPlayer.pause()
        waitUntil { !guestPlayer.playWhenReady }
        assertEquals(song, other.roomState.value!!.currentTrack.id)
    }

    @Test
    fun hostApprovesAndRejectsSuggestionsFromTheNotificationButtons() {
        app.approveJoin(join(app, other))
        waitUntil { other.roomState.value != null }
        listOf("a", "b").forEach { other.suggestTrack(trackInfo { id = it; title = "Song $it" }) }
        waitUntil { app.suggestions.value.size == 2 }

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // An approve broadcast that carries no extras must leave both suggestions pending. The
        // main looper is drained and a short sleep gives any message time to go out before the
        // count is checked.
        context.sendBroadcast(Intent("com.obdenix.music.LISTEN_TOGETHER_APPROVE_SUGGESTION").setClass(context, ListenTogetherActionReceiver::class.java))
        ShadowLooper.idleMainLooper()
        Thread.sleep(200)
        assertEquals(2, app.suggestions.value.size)

        // Each suggestion has its own notification, with the suggestion id's hashCode as its id.
        // Action 0 approves and action 1 rejects, as the two events awaited below show.
        val (a, b) = app.suggestions.value.map { notifications.getNotification(it.suggestionId.hashCode()) }
        a.actions[0].actionIntent.send()
        b.actions[1].actionIntent.send()
        waitUntil { "SUGGESTION_APPROVED" in otherEvents && "SUGGESTION_REJECTED" in otherEvents }
        waitUntil { hostPlayer.mediaItemCount == 1 }
        // Only suggestion a was approved, so the host queue holds one item whose media id is the
        // track id "a".
        assertEquals("a", hostPlayer.getMediaItemAt(0).mediaId)
        assertTrue(app.suggestions.value.isEmpty())
    }

    @Test
    fun kickedGuestLosesItsSession() {
        // The roles are reversed here: other is the host and the app's client is the guest.
        other.approveJoin(join(other, app))
        waitUntil { app.roomState.value != null }
        // Waiting until the stored token matches means the null check after the kick shows that
        // the kick cleared it.
        waitUntil { runBlocking { context.dataStore.data.first()[listenTogetherSessionTokenKey] } == app.sessionToken }

        other.kickUser(app.userId.value!!, "bye")
        waitUntil { app.roomState.value == null && other.roomState.value!!.usersCount == 1 }
        assertNull(app.sessionToken)
        waitUntil { runBlocking { context.dataStore.data.first()[listenTogetherSessionTokenKey] == null } }
    }

    @Test
    fun savedSessionReconnectsAfterRestartAndAfterTheNetworkReturns() {
        app.createRoom("Host")
        waitUntil { runBlocking { context.dataStore.data.first()[listenTogetherSessionTokenKey] != null } }
        val saved = runBlocking { context.dataStore.data.first() }
        val code = app.roomState.value!!.roomCode
        assertEquals(app.sessionToken, saved[listenTogetherSessionTokenKey])
        assertEquals(code, saved[listenTogetherRoomCodeKey])
        assertEquals(app.userId.value, saved[listenTogetherUserIdKey])
        assertEquals(true, saved[listenTogetherIsHostKey])
        // The saved timestamp must be less than a minute old.
        assertTrue(System.currentTimeMillis() - saved[listenTogetherSessionTimestampKey]!! < 60_000)

        // After the disconnect, a new client on the same context has to rejoin the room using only
        // the saved session.
        app.disconnect()
        val restarted = ListenTogetherClient(context)
        waitUntil { restarted.connectionState.value == ConnectionState.CONNECTED && restarted.roomState.value?.roomCode == code }
        assertTrue(restarted.isHost)

        // Robolectric's connectivity shadow lists the callbacks that were registered. Calling
        // onLost and then onAvailable on each one simulates the network dropping and returning.
        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        waitUntil { !restarted.isNetworkAvailable }
        // The server drops the sockets while the network is marked lost, so the client stays
        // DISCONNECTED until onAvailable is called.
        server.dropConnections()
        waitUntil { restarted.connectionState.value == ConnectionState.DISCONNECTED }
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitUntil { restarted.connectionState.value == ConnectionState.CONNECTED && restarted.roomState.value != null }
        // other joined no room in this test and is expected to stay disconnected.
        assertEquals(ConnectionState.DISCONNECTED, other.connectionState.value)
        restarted.leaveRoom()
    }

    @Test
    fun afterAReconnectTheFirstEnvelopeIsUncompressedAndLaterOnesAreCompressed() {
        app.createRoom("Host")
        waitUntil { app.roomState.value != null && app.isNetworkAvailable }
        server.dropConnections()
        // Four envelopes are expected: capabilities and create room before the drop, then
        // capabilities and reconnect after it.
        waitUntil { server.received.size == 4 }
        // Each connection sends CLIENT_CAPABILITIES uncompressed and compresses the envelope that
        // follows.
        assertEquals(
            listOf("CLIENT_CAPABILITIES" to false, "CREATE_ROOM" to true, "CLIENT_CAPABILITIES" to false, "RECONNECT" to true),
            server.received.map { it.type to it.compressed },
        )
    }

    @Test
    fun blockedNamesAreRejectedAtOnceAndTheServerUrlIsMigrated() {
        app.blockUser(join(app, other), "Guest")
        waitUntil { "JOIN_REJECTED" in otherEvents }
        otherEvents.clear()
        // The same name asks again and is rejected without a join request ever reaching the host.
        other.joinRoom(app.roomState.value!!.roomCode, "Guest")
        waitUntil { "JOIN_REJECTED" in otherEvents }
        assertTrue(app.joinRequests.value.isEmpty())
        // The blocked names are stored as a JSON array string.
        waitUntil { runBlocking { context.dataStore.data.first()[listenTogetherBlockedUsersKey] } == "[\"Guest\"]" }

        // Both clients' migrations kept the custom server URL; only a missing one gets the default.
        assertEquals(server.url, runBlocking { context.dataStore.data.first()[listenTogetherServerUrlKey] })
        // With the key removed, building a new client must write the default URL back.
        runBlocking { context.dataStore.edit { it.remove(listenTogetherServerUrlKey) } }
        ListenTogetherClient(context)
        waitUntil { runBlocking { context.dataStore.data.first()[listenTogetherServerUrlKey] } == ListenTogetherClient.DEFAULT_SERVER_URL }
    }
}
