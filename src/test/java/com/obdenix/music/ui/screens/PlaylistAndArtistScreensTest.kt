/*
 * Starts the app with its music service, sends MainActivity's navController straight to playlist
 * and artist routes, and checks what each screen lists, how it sorts, what its play and shuffle
 * buttons put in the player's queue and how uploads treat picked files. Songs go in through the
 * app's database, while play events and albums are written with raw SQL on song.db. Audio is
 * placed in the service's player and download caches with Media3's CacheWriter. Screens are read
 * through titles(), which keeps only texts with a shared prefix outside the mini player, and the
 * queue through the player's media ids.
 */
package com.obdenix.music.ui.screens

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import com.obdenix.music.MainActivity
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.app
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

/** Jobs 20 and 21: the playlist and artist screens, opened through MainActivity's navigation. */
@UnstableApi
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PlaylistAndArtistScreensTest {
    /**
     * An empty rule, because startApp launches the activity; the rule only finds nodes and waits
     * on the composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var service: MusicService
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        startApp().let { (s, a) -> service = s; activity = a }
    }

    @After
    fun tearDown() = stopApp()

    private fun open(route: String) {
        activity.navController.navigate(route)
        // Navigation takes effect at once but the new screen composes later, so every open waits
        // for idle before the caller looks at nodes.
        compose.waitForIdle()
    }

    /** Saves the songs, each by artist UCa. */
    private fun songs(vararg rows: SongEntity) = runBlocking {
        // The artist row goes in first, so every SongArtistMap row points at an artist that
        // exists.
        activity.database.insert(ArtistEntity("UCa", "Ann"))
        rows.forEach {
            activity.database.upsert(it)
            activity.database.insert(SongArtistMap(it.id, "UCa", 0))
        }
    }

    /**
     * Opens its own connection to song.db with the platform SQLite API for each statement and
     * closes it afterwards; used for the event, album and album_artist_map rows.
     */
    private fun sql(sql: String, vararg args: Any) =
        SQLiteDatabase.openDatabase(app.getDatabasePath("song.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL(sql, args) }

    /** The texts shown that start with [prefix], in order, without it. */
    private fun titles(prefix: String = "T-") = compose.onAllNodes(hasText(prefix, substring = true) and !hasAnyAncestor(hasTestTag("miniPlayer")), useUnmergedTree = true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString().removePrefix(prefix) }

    /**
     * Media ids of the whole queue in queue order, as play and shuffle leave it.
     */
    private fun queue() = service.player.let { p -> (0 until p.mediaItemCount).map { p.getMediaItemAt(it).mediaId } }

    /**
     * Runs CacheWriter to completion over the file wav() writes for [id], storing it in [cache]
     * under the key [id]; no progress listener or cancel flag is passed.
     */
    private fun cache(cache: SimpleCache, id: String) =
        CacheWriter(CacheDataSource(cache, FileDataSource()), DataSpec.Builder().setUri(Uri.fromFile(wav(File(app.cacheDir, "$id.wav")))).setKey(id).build(), null, null).cache()

    @Test
    fun cachedAndTopPlaylistsListSortAndPlay() {
        // Before any song exists, both playlists must show their empty state.
        open("cache_playlist")
        compose.onNodeWithText("This playlist is empty").assertExists()
        open("top_playlist/3")
        compose.onNodeWithText("This playlist is empty").assertExists()

        // Each field gives a different order, so every sort below has one answer: dates 3, 2, 1,
        // years 2002, 2003, 2001, play time 30, 10, 20 for Charlie, Alpha, Bravo.
        songs(
            SongEntity("a", "T-Charlie", 1, date = 3, year = 2002, totalPlayTime = 30),
            SongEntity("b", "T-Alpha", 1, date = 2, year = 2003, totalPlayTime = 10),
            SongEntity("c", "T-Bravo", 1, date = 1, year = 2001, totalPlayTime = 20),
        )
        // Six events give play counts c = 3, a = 2, b = 1, which is why the top playlist first
        // reads Bravo, Charlie, Alpha.
        listOf("c", "c", "c", "a", "a", "b").forEach { sql("INSERT INTO event (songId, timestamp, playTime) VALUES (?, 0, 1)", it) }
        // Song a goes only into the player cache and b only into the download cache; c is in
        // neither.
        cache(service.playerCache, "a")
        cache(service.downloadCache, "b")

        open("top_playlist/3")
        compose.waitUntil(30_000) { titles() == listOf("Bravo", "Charlie", "Alpha") }
        // Expected orders follow the seeded fields, e.g. release date ranks Alpha 2003, Charlie
        // 2002, Bravo 2001; Custom order comes back to the play-count order.
        for ((sortType, order) in listOf(
            "Name" to "Alpha Bravo Charlie", "Date added" to "Charlie Alpha Bravo", "Release date" to "Alpha Charlie Bravo",
            "Play time" to "Charlie Bravo Alpha", "Custom order" to "Bravo Charlie Alpha",
        )) {
            compose.onNodeWithText("Sort").performClick()
            compose.onNodeWithText(sortType).performClick()
            compose.waitForIdle()
            assertEquals(sortType, order, titles().joinToString(" "))
        }
        // Play queues the list as it stands after the last sort, Custom order, so c, a, b.
        compose.onNodeWithContentDescription("Play").performClick()
        waitUntil { queue() == listOf("c", "a", "b") }
        compose.onNodeWithContentDescription("Shuffle").performClick()
        // Shuffle may reorder, so only the set of ids is checked, plus that playback starts at the
        // first queue item.
        waitUntil { queue().sorted() == listOf("a", "b", "c") && service.player.currentMediaItemIndex == 0 }

        open("cache_playlist")
        // Only the two cached songs appear, a from the player cache and b from the download cache.
        assertEquals(setOf("Charlie", "Alpha"), titles().toSet())
        compose.onNodeWithContentDescription("Shuffle").performClick()
        waitUntil { queue().sorted() == listOf("a", "b") }
    }

    @Test
    fun uploadsPickedFilesAndRefusesOthers() {
        open("auto_playlist/uploaded")
        val dir = File(app.cacheDir, "picked")
        // Each outcome is covered: two WAVs, a text file with an unlisted extension, an mp3 one
        // byte over 300 MB (314,572,801 bytes, set by length so no data is written), and a content
        // URI.
        val picked = listOf(
            wav(File(dir, "Ann - T-One.wav")),
            File(dir, "notes.txt").apply { writeText("text") },
            File(dir, "Ann - T-Huge.mp3").apply { RandomAccessFile(this, "rw").use { it.setLength(300L * 1024 * 1024 + 1) } },
            wav(File(dir, "Ann - T-Two.wav")),
        ).map { Uri.fromFile(it) } + Uri.parse("content://picker/media/42")
        // A picker's content URI ends in an id; its provider names the file.
        shadowOf(app.contentResolver).setCursor(picked.last(), object : BaseCursor() {
            // Moving to the first row always succeeds and any column read as a string gives the
            // file name.
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "Ann - T-Three.wav"
            override fun close() {}
        })
        // The bytes behind the URI come from a file named 42 with no extension, so the title Three
        // and the .wav type appear only in the cursor's name.
        shadowOf(app.contentResolver).registerInputStream(picked.last(), wav(File(dir, "42")).inputStream())
        compose.onNodeWithText("Upload").performClick()
        // No picker is shown under Robolectric; the started intent is taken from the shadow
        // activity and answered by hand.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // All five URIs return in one ClipData, as from a multi-select picker: the first creates
        // the clip, the rest are added as items.
        val clip = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })

        waitUntil(30_000) { ShadowToast.showedToast("Upload complete") }
        assertTrue(ShadowToast.showedToast("Unsupported file format"))
        assertTrue(ShadowToast.showedToast("File is larger than 300 MB"))
        // Only the three accepted files are listed, the third named from the cursor.
        compose.waitUntil(30_000) { titles().toSet() == setOf("One", "Two", "Three") }
    }

    @Test
    fun artistPagesListItsSongsAndAlbumsAndQueueThem() {
        // Two songs linked to UCa, and one with no artist link that must stay off the artist page.
        songs(SongEntity("s1", "T-Zulu", 1), SongEntity("s2", "T-Echo", 1))
        runBlocking { activity.database.upsert(SongEntity("other", "T-Other", 1)) }
        // Both albums belong to UCa, from 1999 and 2020.
        sql("INSERT INTO album (id, title, year, songCount, duration, lastUpdateTime) VALUES (?, ?, ?, 2, 0, 0), (?, ?, ?, 1, 0, 0)", "al1", "A-Old", 1999, "al2", "A-New", 2020)
        sql("INSERT INTO album_artist_map (albumId, artistId, `order`) VALUES (?, ?, 0), (?, ?, 0)", "al1", "UCa", "al2", "UCa")

        open("artist/UCa")
        // Echo (s2) is listed before Zulu (s1) although s1 was saved first.
        compose.waitUntil(30_000) { titles() == listOf("Echo", "Zulu") }
        compose.onNodeWithText("A-New").assertExists()
        compose.onNodeWithContentDescription("Shuffle").performClick()
        waitUntil { queue().sorted() == listOf("s1", "s2") }
        // More than one node carries Play All, so the first is clicked; it queues the songs in the
        // order shown, s2 then s1.
        compose.onAllNodesWithContentDescription("Play All")[0].performClick()
        waitUntil { queue() == listOf("s2", "s1") }

        compose.onNodeWithText("Songs").performClick()
        compose.waitUntil(30_000) { titles() == listOf("Echo", "Zulu") }
        // Popping the back stack returns from the song list to the artist page, whose Albums link
        // is opened next.
        activity.navController.popBackStack()
        compose.onNodeWithText("Albums").performClick()
        // Album titles share the A- prefix, so titles() is given it; A-New (2020) lists before
        // A-Old (1999).
        compose.waitUntil(30_000) { titles("A-") == listOf("New", "Old") }
    }
}
