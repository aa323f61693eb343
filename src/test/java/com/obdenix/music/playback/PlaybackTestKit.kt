/*
 * Shared helpers for the Robolectric playback and Spotify tests: they write short tone WAV files,
 * start MusicService and MainActivity together so the activity binds to the very service the test
 * holds, and close both again. waitUntil advances the main looper and its clock while it polls a
 * condition. The Compose and player helpers open a row's menu or record what plays. startApp and
 * stopApp share the two controller fields, so each test pairs one startApp with one stopApp before
 * the next test starts.
 */
package com.obdenix.music.playback

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.DownloadService
import androidx.test.core.app.ApplicationProvider
import com.obdenix.music.App
import com.obdenix.music.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * Read through a getter, so it yields the current test's application instead of one kept from an
 * earlier test.
 */
internal val app: App get() = ApplicationProvider.getApplicationContext()

/** A [seconds] long 8 kHz mono 16-bit PCM WAV of a tone. */
internal fun wav(file: File, seconds: Int = 1): File {
    val samples = 8000 * seconds
    // Standard 44-byte RIFF header: the RIFF size is the 36 header bytes after it plus the data,
    // and the byte rate is 8000 samples times 2 bytes. For seconds = 1 that gives 8000 samples,
    // 16000 data bytes, a RIFF size of 16036 and a 16044-byte file.
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(samples * 2)
    val data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    // Each sample steps the sine phase by 0.3 rad at amplitude 8000, well inside the 16-bit range.
    repeat(samples) { data.putShort((8000 * Math.sin(it * 0.3)).toInt().toShort()) }
    // Creates missing folders such as youtube/ so callers may pass any nested path; writeBytes
    // replaces a file that already exists.
    file.parentFile?.mkdirs()
    file.writeBytes(header.array() + data.array())
    return file
}

/**
 * Lets downloads run: they wait for a validated network, which Robolectric's default network is not,
 * and Media3 keeps one download manager per service class for the process, where each test's app needs its own.
 */
internal fun allowDownloads() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Starts MusicService as the host does and opens MainActivity, which binds to it. Call [stopApp] at the end. */
internal fun startApp(): Pair<MusicService, MainActivity> {
    // The controller is kept for stopApp; create() runs onCreate, where the service is set up.
    val service = Robolectric.buildService(MusicService::class.java).create().also { controller = it }.get()
    // Any bindService for MusicService now gets this instance's binder, so the activity connects
    // to the service the test holds and not to a new one.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MusicService::class.java),
        service.onBind(Intent(app, MusicService::class.java)),
    )
    // setup() runs the activity through create, start and resume; the idle that follows runs what
    // those posted to the main thread, such as the service connection.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { activityController = it }.get()
    ShadowLooper.idleMainLooper()
    return service to activity
}

/**
 * Set by startApp and cleared by stopApp, which acts only on what these still hold.
 */
private var controller: ServiceController<MusicService>? = null
private var activityController: ActivityController<MainActivity>? = null

/**
 * Closes the activity, whose work (such as the Spotify profile refresh) would go on into the next
 * test, and destroys the service, which releases its media session: a session id is unique per process.
 * Then runs what closing them posted to the main thread: the next test's looper drops it, and Compose's
 * process-wide main dispatcher would wait for it forever and recompose nothing.
 */
internal fun stopApp() {
    // The activity goes down first, through pause and stop as the system would take it, so it is
    // gone before the service is destroyed.
    activityController?.pause()?.stop()?.destroy()
    activityController = null
    controller?.destroy()
    controller = null
    ShadowLooper.idleMainLooper()
}

/**
 * Runs the main looper until [done] holds, moving the clock [stepMs] each round. The player works
 * by that clock, and as Robolectric's AudioTrack takes audio as fast as it is written, a playing
 * player runs through all it has buffered at the first step.
 */
internal fun waitUntil(stepMs: Long = 1, timeoutMs: Long = 30_000, done: () -> Boolean) {
    // The timeout counts wall-clock time, not looper time, so a condition that never holds fails
    // with "timed out" after timeoutMs of real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Only the main looper is advanced here, so the sleep gives the work on other threads time
        // to run between rounds.
        Thread.sleep(5)
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
    }
}

/** Opens the menu of the row titled [title] (not the mini player's): its button is the first clickable node after the title. */
internal fun ComposeTestRule.openRowMenu(title: String) {
    // Searches the unmerged tree so the title's own text node is found, and leaves out the mini
    // player, which may show the same title.
    val node = onNode(hasText(title) and !hasAnyAncestor(hasTestTag("miniPlayer")), useUnmergedTree = true).fetchSemanticsNode()
    // Keeps the title node and its later siblings under the same parent.
    val rest = node.parent!!.children.dropWhile { it.id != node.id }
    // Calls the click action directly on the UI thread instead of sending touch input.
    runOnUiThread { rest.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!() }
}

/** The ids of the items seen playing from now on. */
internal fun Player.playedItems(): List<String> {
    // The listener fills this list as events arrive, so it keeps growing after the function
    // returns. An id is added on every event batch while the player plays, so ids repeat, and
    // callers only test membership.
    val played = mutableListOf<String>()
    // The listener is never removed, so it keeps recording for the rest of the player's life.
    addListener(object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (player.isPlaying) played += player.currentMediaItem!!.mediaId
        }
    })
    return played
}
