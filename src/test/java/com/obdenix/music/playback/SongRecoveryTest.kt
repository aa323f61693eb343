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
import org.junit.After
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
    @After
    fun tearDown() = stopApp()

    private fun setBackends(urls: String) = runBlocking { app.dataStore.edit { it[qobuzBackendUrlsKey] = urls } }

    @Test
    fun failedStreamIsRecoveredWithAndWithoutPlaybackData() {
        val (service, activity) = startApp()
        setBackends("")
        wav(File(app.filesDir, "youtube/Artist A - Song One.wav"))
        wav(File(app.filesDir, "youtube/Artist B - Song Two.wav"))
        val (one, two) = runBlocking { YouTube.search("song").getOrThrow() }
        val db = service.database
        // A row whose local file is gone: playing it fails, the recovery repairs the row from the library
        runBlocking { db.upsert(SongEntity(one.id, "Old title", 0, localPath = "/gone.wav")) }
        val items = listOf(one.id, two.id).map { MediaItem.Builder().setMediaId(it).setUri(it).setCustomCacheKey(it).build() }
        val player = service.player
        val played = player.playedItems()
        activity.playerConnection!!.playQueue(ListQueue(items = items))
        waitUntil { one.id in played }
        val song = runBlocking { db.getSongById(one.id)!! }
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
        QobuzBackendServer(
            listOf(
                QobuzBackendServer.Track("q1", "Song One", "Artist A", isrc = "ISRC1", hires = true, bitDepth = 24, streamUrl = "http://q/1"),
                QobuzBackendServer.Track("q2", "Song One (Live)", "Artist A", streamUrl = "http://q/2"),
            ),
        ).use { backend ->
            setBackends(backend.baseUrl)
            // No match for the full title: the looser query finds q1, saved with its ISRC
            assertEquals("q1", service.resolveQobuz(id)?.trackId)
            waitUntil { runBlocking { service.database.getSongById(id)!!.song.isrc } == "ISRC1" }
            assertEquals(24, service.database.getQobuzMatch(id)?.bitDepth)
            // The user's pick wins; its null ISRC leaves the stored one
            app.dataStore.edit { it[qobuzMatchOverridesKey] = """{"$id":{"qobuzTrackId":"q2"}}""" }
            assertEquals("http://q/2", service.resolveQobuz(id)?.streamUrl)
            waitUntil { runBlocking { service.database.getQobuzMatch(id)?.qobuzTrackId } == "q2" }
            assertEquals("ISRC1", service.database.getSongById(id)!!.song.isrc)
        }
        // A backend that never answers: the looser query gives up after 5 s
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            setBackends("http://127.0.0.1:${silent.localPort}")
            val start = System.currentTimeMillis()
            assertThrows(TimeoutCancellationException::class.java) {
                runBlocking { resolveAltQueryWithTimeout(QobuzAudioProvider.Query("Song One", "Artist A")) }
            }
            assertTrue(System.currentTimeMillis() - start in 5_000..9_000)
        }
        assertNull(QobuzAudioProvider.resolve(QobuzAudioProvider.Query("Song One", "Artist A")))
    }
}
