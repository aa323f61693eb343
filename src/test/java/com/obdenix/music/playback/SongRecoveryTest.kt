/*
 * Tests how MusicService recovers songs whose stream fails and how it resolves, stores and plays
 * Qobuz matches. Each test starts the service and activity through startApp and writes tone WAV
 * files under youtube/ that YouTube.search then finds. It points the Qobuz backend setting at a
 * QobuzBackendServer or a silent socket. Playback goes through the activity's playerConnection
 * with ListQueue items whose id, URI and cache key are all the song id. Checks read the database
 * and the player after waitUntil has driven the main looper, and tearDown's stopApp closes
 * everything so the next test's session and looper start fresh.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import com.obdenix.innertube.YouTube
import com.obdenix.music.constants.qobuzBackendUrlsKey
import com.obdenix.music.constants.qobuzMatchOverridesKey
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.qobuz.QobuzAudioProvider
import com.obdenix.music.utils.dataStore
import com.obdenix.stubs.QobuzBackendServer
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.common.Player
import com.obdenix.innertube.models.SongItem
import com.obdenix.music.MainActivity
import com.obdenix.music.R
import com.obdenix.music.constants.qobuzAudioQualityKey
import com.obdenix.music.constants.qobuzCountryKey
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/** Job 16: failed streams are recovered; Qobuz matches are resolved and saved. */
@RunWith(RobolectricTestRunner::class)
class SongRecoveryTest {
    /**
     * An empty rule: startApp launches the activity, and the rule only finds and acts on its
     * Compose content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = stopApp()

    /**
     * Blocks until the backend list is stored, so the next resolve reads it.
     */
    private fun setBackends(urls: String) = runBlocking { app.dataStore.edit { it[qobuzBackendUrlsKey] = urls } }

    @Test
    fun failedStreamIsRecoveredWithAndWithoutPlaybackData() {
        val (service, activity) = startApp()
        setBackends("")
        wav(File(app.filesDir, "youtube/Artist A - Song One.wav"))
        wav(File(app.filesDir, "youtube/Artist B - Song Two.wav"))
        // The destructuring takes the first two search results; fewer than two would throw.
        val (one, two) = runBlocking { YouTube.search("song").getOrThrow() }
        val db = service.database
        // A row whose local file is gone: playing it fails, the recovery repairs the row from the library
        runBlocking { db.upsert(SongEntity(one.id, "Old title", 0, localPath = "/gone.wav")) }
        // Id, URI and custom cache key are all the song id, so cached bytes can be looked up by
        // id.
        val items = listOf(one.id, two.id).map { MediaItem.Builder().setMediaId(it).setUri(it).setCustomCacheKey(it).build() }
        val player = service.player
        // Recording starts before the queue is set, so the first item's start is not missed.
        val played = player.playedItems()
        activity.playerConnection!!.playQueue(ListQueue(items = items))
        waitUntil { one.id in played }
        val song = runBlocking { db.getSongById(one.id)!! }
        // Title, cleared local path and artist now come from the library's entry and replace "Old
        // title" and "/gone.wav".
        assertEquals(listOf("Song One", null, "Artist A"), listOf(song.song.title, song.song.localPath, song.artists.single().name))
        // An unknown song is fetched, and its playback data writes its row
        player.seekToNextMediaItem()
        waitUntil { two.id in played }
        assertEquals("Song Two", runBlocking { db.getSongById(two.id)!!.song.title })
    }

    @Test
    fun qobuzMatchIsResolvedAndSavedWithItsIsrc() = runBlocking {
        val (service) = startApp()
        val id = "yt1"
        service.database.upsert(SongEntity(id, "Song One (Remastered 2011)", 200))
        service.database.insert(ArtistEntity("UCa", "Artist A"))
        service.database.insert(SongArtistMap(id, "UCa", 0))
        // q1 has an ISRC and a 24-bit stream; q2 has no ISRC and a 16-bit stream.
        QobuzBackendServer(
            listOf(
                QobuzBackendServer.Track("q1", "Song One", "Artist A", isrc = "ISRC1", streams = mapOf("FLAC_24_96" to "http://q/1")),
                QobuzBackendServer.Track("q2", "Song One (Live)", "Artist A", streams = mapOf("FLAC_16_44" to "http://q/2")),
            ),
        ).use { backend ->
            setBackends(backend.baseUrl)
            // No match for the full title: the looser query finds q1, saved with its ISRC
            assertEquals("q1", service.resolveQobuz(id)?.trackId)
            // The match and ISRC are written after resolveQobuz returns, so the row is polled.
            waitUntil { runBlocking { service.database.getSongById(id)!!.song.isrc } == "ISRC1" }
            // 24 is the bit depth named by q1's FLAC_24_96 stream key.
            assertEquals(24, service.database.getQobuzMatch(id)?.bitDepth)
            // The user's pick wins; its null ISRC leaves the stored one
            app.dataStore.edit { it[qobuzMatchOverridesKey] = """{"$id":{"qobuzTrackId":"q2"}}""" }
            // With the override stored, q2's stream comes back even though q1 matched before.
            assertEquals("http://q/2", service.resolveQobuz(id)?.streamUrl)
            waitUntil { runBlocking { service.database.getQobuzMatch(id)?.qobuzTrackId } == "q2" }
            assertEquals("ISRC1", service.database.getSongById(id)!!.song.isrc)
        }
        // A backend that never answers: the looser query gives up after 5 s
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            setBackends("http://127.0.0.1:${silent.localPort}")
            val start = System.currentTimeMillis()
            // On a silent backend, resolveAltQueryWithTimeout throws TimeoutCancellationException
            // instead of returning.
            assertThrows(TimeoutCancellationException::class.java) {
                runBlocking { resolveAltQueryWithTimeout(QobuzAudioProvider.Query("Song One", "Artist A")) }
            }
            // At least the 5 s limit, with up to 4 s of slack for a slow machine.
            assertTrue(System.currentTimeMillis() - start in 5_000..9_000)
        }
        // Runs once the socket is closed, with its address still stored, and returns null.
        assertNull(QobuzAudioProvider.resolve(QobuzAudioProvider.Query("Song One", "Artist A")))
    }

    /** A song of the YouTube stand-in's library, [seconds] long. */
    private fun youtubeSong(name: String, seconds: Int = 1): SongItem {
        // The name is "artist - title"; a search by the title alone must find exactly one song, or
        // single() throws.
        wav(File(app.filesDir, "youtube/$name.wav"), seconds)
        return runBlocking { YouTube.search(name.substringAfter(" - ")).getOrThrow().single() }
    }

    /** Plays [id] alone and waits until it plays; its length in ms. */
    private fun play(service: MusicService, activity: MainActivity, id: String): Long {
        val played = service.player.playedItems()
        // A one-item queue, so the player's duration is this song's length.
        activity.playerConnection!!.playQueue(ListQueue(items = listOf(MediaItem.Builder().setMediaId(id).setUri(id).setCustomCacheKey(id).build())))
        waitUntil { id in played }
        // Read once the song is playing, when its length is known; a 1 s file gives 1_000.
        return service.player.duration
    }

    @Test
    fun unparseableLocalFileIsRecoveredAndPlaysTheFreshStream() {
        val (service, activity) = startApp()
        setBackends("")
        val song = youtubeSong("Artist B - Song Two")
        // 4096 bytes that all equal 7 form no media file the player can parse.
        val bad = File(app.filesDir, "bad.mp3").apply { writeBytes(ByteArray(4096) { 7 }) }
        // The row's local path points at that file, so playing it fails and recovery has to take
        // over.
        runBlocking { service.database.upsert(SongEntity(song.id, "Song Two", 1, localPath = bad.path)) }
        // 1_000 ms is the 1 s YouTube file, so the fresh stream played and not the bad file.
        assertEquals(1_000L, play(service, activity, song.id))
    }

    /**
     * The tracks' files last 2 + index seconds: q9 is 2 s and q4 is 3 s, both served as file URIs.
     */
    @Test
    fun songMenuPickPlaysTheQobuzTrackOverTheCache() = QobuzBackendServer(
        listOf("q9" to "Another Take", "q4" to "Song Four").mapIndexed { i, (id, title) ->
            QobuzBackendServer.Track(id, title, "Someone", streams = mapOf("FLAC_16_44" to wav(File(app.filesDir, "$id.wav"), 2 + i).toURI().toString()))
        },
    ).use { backend ->
        val (service, activity) = startApp()
        setBackends(backend.baseUrl)
        // Three 1 s songs; only "Song Four" has a backend track with the same title.
        val songs = listOf("Artist A - Song One", "Vera Holt - Lamp Light", "Artist D - Song Four").map { youtubeSong(it) }
        // Marked as in the library, so they are listed in Library → Songs, where pick() opens
        // their menus.
        runBlocking { songs.forEach { service.database.upsert(SongEntity(it.id, it.title, 1, inLibrary = 1L)) } }
        assertEquals(1_000L, play(service, activity, songs[0].id))
        // Playing to the end lets the whole file reach the player cache.
        waitUntil { service.player.playbackState == Player.STATE_ENDED }
        // 16_044 bytes is the whole 1 s WAV: 44 header bytes plus 8000 two-byte samples.
        assertTrue(service.playerCache.isCached(songs[0].id, 0, 16_044))
        // Sets the song's pick from its menu in Library → Songs; the match its old pick's play saved goes with it
        fun pick(song: SongItem, trackId: String) {
            rule.onNode(hasText(app.getString(R.string.library)) and !hasAnyAncestor(hasTestTag("miniPlayer"))).performClick()
            rule.onNodeWithText(app.getString(R.string.songs)).performClick()
            waitUntil { rule.onAllNodesWithText(song.title).fetchSemanticsNodes().isNotEmpty() }
            rule.openRowMenu(song.title)
            rule.onNodeWithText(app.getString(R.string.menu_qobuz_track)).performClick()
            rule.onNode(hasSetTextAction()).performTextReplacement(trackId)
            rule.onNodeWithText(app.getString(android.R.string.ok)).performClick()
            // ifEmpty maps a cleared pick to a null override; in both cases the match saved by the
            // earlier play must be gone.
            waitUntil { runBlocking { loadManualOverride(service, song.id)?.qobuzTrackId == trackId.ifEmpty { null } && service.database.getQobuzMatch(song.id) == null } }
        }
        // Cleared, the cached song plays its cached YouTube bytes, one never played its YouTube stream, and one
        // the backend matches by title that match, which is then the only match saved
        songs.zip(listOf(1_000L to null, 1_000L to null, 3_000L to "q4")).forEach { (song, unpicked) ->
            pick(song, "q9")
            // With q9 picked, every song plays q9's 2 s file.
            assertEquals(2_000L, play(service, activity, song.id))
            pick(song, "")
            assertEquals(unpicked.first, play(service, activity, song.id))
            assertEquals(unpicked.second, runBlocking { service.database.getQobuzMatch(song.id) }?.qobuzTrackId)
        }
    }

    @Test
    fun qobuzQualityAndCountryAreAskedFor() = runBlocking {
        val (service, activity) = startApp()
        val song = youtubeSong("Artist C - Song Three")
        service.database.upsert(SongEntity(song.id, "Song Three", 1))
        service.database.insert(ArtistEntity("UCc", "Artist C"))
        service.database.insert(SongArtistMap(song.id, "UCc", 0))
        // Each quality key maps to its own 2 s file, so a Qobuz stream is told apart from the 1 s
        // YouTube file.
        val streams = listOf("MP3_320", "FLAC_16_44", "FLAC_24_96").associateWith { wav(File(app.filesDir, "$it.wav"), 2).toURI().toString() }
        // The track is sold only in FR and DE.
        QobuzBackendServer(listOf(QobuzBackendServer.Track("q3", "Song Three", "Artist C", streams = streams, countries = listOf("FR", "DE")))).use { backend ->
            app.dataStore.edit {
                it[qobuzBackendUrlsKey] = backend.baseUrl
                it[qobuzCountryKey] = "FR"
                it[qobuzAudioQualityKey] = "MP3_320"
            }
            // MP3_320 gives no hi-res flag and no bit depth.
            assertEquals(Triple(false, null, streams["MP3_320"]), service.resolveQobuz(song.id)!!.run { Triple(hires, bitDepth, streamUrl) })
            app.dataStore.edit { it[qobuzAudioQualityKey] = "FLAC_24_96" }
            // The same service picks up the changed quality setting on the next resolve, without a
            // restart.
            assertEquals(Triple(true, 24, streams["FLAC_24_96"]), service.resolveQobuz(song.id)!!.run { Triple(hires, bitDepth, streamUrl) })
            // Not sold in Japan: the YouTube stream, a second shorter
            app.dataStore.edit { it[qobuzCountryKey] = "JP" }
            assertEquals(1_000L, play(service, activity, song.id))
        }
    }
}
