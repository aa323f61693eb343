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
import com.obdenix.music.MainActivity
import com.obdenix.music.constants.listenTogetherBlockedUsersKey
import com.obdenix.music.constants.listenTogetherIsHostKey
import com.obdenix.music.constants.listenTogetherRoomCodeKey
import com.obdenix.music.constants.listenTogetherServerUrlKey
import com.obdenix.music.constants.listenTogetherSessionTimestampKey
import com.obdenix.music.constants.listenTogetherSessionTokenKey
import com.obdenix.music.constants.listenTogetherUserIdKey
import com.obdenix.music.listentogether.proto.trackInfo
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
import org.robolectric.Robolectric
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
    private lateinit var manager: ListenTogetherManager
    private lateinit var app: ListenTogetherClient
    private val otherEvents = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        runBlocking { context.dataStore.edit { it.clear(); it[listenTogetherServerUrlKey] = server.url } }
        other = ListenTogetherClient(context)
        CoroutineScope(Dispatchers.Unconfined).launch { other.events.collect { otherEvents += it.type } }
        // The app's client comes last, so it is the one the notification buttons reach.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        manager = ViewModelProvider(activity)[ListenTogetherViewModel::class.java].manager
        app = manager.client
    }

    @After
    fun tearDown() {
        other.leaveRoom()
        app.leaveRoom()
        server.close()
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun join(host: ListenTogetherClient, guest: ListenTogetherClient): String {
        if (host.roomState.value == null) host.createRoom("Host")
        until { host.roomState.value != null }
        guest.joinRoom(host.roomState.value!!.roomCode, "Guest")
        until { host.joinRequests.value.isNotEmpty() }
        return host.joinRequests.value.single().userId
    }

    private fun player(): ExoPlayer = ExoPlayer.Builder(context).build()

    @Test
    fun hostApprovesAJoinAndTheGuestPlayerFollowsTheHost() {
        app.rejectJoin(join(app, other), "full")
        until { "JOIN_REJECTED" in otherEvents }
        assertNull(other.roomState.value)

        app.approveJoin(join(app, other))
        until { other.roomState.value?.usersCount == 2 }
        assertEquals(app.userId.value, other.roomState.value!!.hostId)

        val guestPlayer = player()
        ListenTogetherManager(other, context).setPlayer(guestPlayer)
        val hostPlayer = player()
        manager.setPlayer(hostPlayer)
        val song = File(context.filesDir, "tone.wav").apply { writeBytes(wav()) }.toURI().toString()
        hostPlayer.setMediaItem(MediaItem.Builder().setMediaId(song).setUri(song).build())
        hostPlayer.prepare()
        hostPlayer.play()
        until { guestPlayer.currentMediaItem?.mediaId == song && guestPlayer.playWhenReady }
        hostPlayer.pause()
        until { !guestPlayer.playWhenReady }
        assertEquals(song, other.roomState.value!!.currentTrack.id)
    }

    @Test
    fun hostApprovesAndRejectsSuggestionsFromTheNotificationButtons() {
        app.approveJoin(join(app, other))
        until { other.roomState.value != null }
        val hostPlayer = player()
        manager.setPlayer(hostPlayer)
        listOf("a", "b").forEach { other.suggestTrack(trackInfo { id = it; title = "Song $it" }) }
        until { app.suggestions.value.size == 2 }

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        context.sendBroadcast(Intent("com.obdenix.music.LISTEN_TOGETHER_APPROVE_SUGGESTION").setClass(context, ListenTogetherActionReceiver::class.java))
        ShadowLooper.idleMainLooper()
        Thread.sleep(200)
        assertEquals(2, app.suggestions.value.size)

        val (a, b) = app.suggestions.value.map { notifications.getNotification(it.suggestionId.hashCode()) }
        a.actions[0].actionIntent.send()
        b.actions[1].actionIntent.send()
        until { "SUGGESTION_APPROVED" in otherEvents && "SUGGESTION_REJECTED" in otherEvents }
        until { hostPlayer.mediaItemCount == 1 }
        assertEquals("a", hostPlayer.getMediaItemAt(0).mediaId)
        assertTrue(app.suggestions.value.isEmpty())
    }

    @Test
    fun kickedGuestLosesItsSession() {
        other.approveJoin(join(other, app))
        until { app.roomState.value != null }
        until { runBlocking { context.dataStore.data.first()[listenTogetherSessionTokenKey] } == app.sessionToken }

        other.kickUser(app.userId.value!!, "bye")
        until { app.roomState.value == null && other.roomState.value!!.usersCount == 1 }
        assertNull(app.sessionToken)
        until { runBlocking { context.dataStore.data.first()[listenTogetherSessionTokenKey] == null } }
    }

    @Test
    fun savedSessionReconnectsAfterRestartAndAfterTheNetworkReturns() {
        app.createRoom("Host")
        until { runBlocking { context.dataStore.data.first()[listenTogetherSessionTokenKey] != null } }
        val saved = runBlocking { context.dataStore.data.first() }
        val code = app.roomState.value!!.roomCode
        assertEquals(app.sessionToken, saved[listenTogetherSessionTokenKey])
        assertEquals(code, saved[listenTogetherRoomCodeKey])
        assertEquals(app.userId.value, saved[listenTogetherUserIdKey])
        assertEquals(true, saved[listenTogetherIsHostKey])
        assertTrue(System.currentTimeMillis() - saved[listenTogetherSessionTimestampKey]!! < 60_000)

        app.disconnect()
        val restarted = ListenTogetherClient(context)
        until { restarted.connectionState.value == ConnectionState.CONNECTED && restarted.roomState.value?.roomCode == code }
        assertTrue(restarted.isHost)

        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        until { !restarted.isNetworkAvailable }
        server.dropConnections()
        until { restarted.connectionState.value == ConnectionState.DISCONNECTED }
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        until { restarted.connectionState.value == ConnectionState.CONNECTED && restarted.roomState.value != null }
        assertEquals(ConnectionState.DISCONNECTED, other.connectionState.value)
        restarted.leaveRoom()
    }

    @Test
    fun blockedNamesAreRejectedAtOnceAndTheServerUrlIsMigrated() {
        app.blockUser(join(app, other), "Guest")
        until { "JOIN_REJECTED" in otherEvents }
        otherEvents.clear()
        other.joinRoom(app.roomState.value!!.roomCode, "Guest")
        until { "JOIN_REJECTED" in otherEvents }
        assertTrue(app.joinRequests.value.isEmpty())
        until { runBlocking { context.dataStore.data.first()[listenTogetherBlockedUsersKey] } == "[\"Guest\"]" }

        runBlocking { context.dataStore.edit { it.remove(listenTogetherServerUrlKey) } }
        ListenTogetherClient(context)
        until { runBlocking { context.dataStore.data.first()[listenTogetherServerUrlKey] } == ListenTogetherClient.DEFAULT_SERVER_URL }
    }

    /** Half a second of a 440 Hz tone, 8 kHz mono 16-bit PCM. */
    private fun wav(): ByteArray {
        val samples = 4000
        val out = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        out.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        out.put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { out.putShort((Math.sin(it * 2 * Math.PI * 440 / 8000) * 8000).toInt().toShort()) }
        return out.array()
    }
}
