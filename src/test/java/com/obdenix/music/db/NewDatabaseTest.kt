/*
 * Creates a fresh version 38 database, writes rows into it with raw SQL, and closes it. It then
 * drops room_master_table so that the next open has to validate the schema against the file
 * itself. The rows are then read and written through MusicDatabase: a song with artists in
 * position order, a Spotify match, speed dial items newest first, and a query block that upserts
 * two Qobuz matches and sets an ISRC. Because query { } runs on another thread, its results are
 * polled with awaitValue.
 */
package com.obdenix.music.db

import com.obdenix.music.di.AppModule
import android.database.sqlite.SQLiteDatabase
import com.obdenix.music.db.entities.QobuzMatchEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun newDatabaseValidatesAndServesTheDaoCalls() = runBlocking {
        val first = AppModule.provideInternalDatabase(context)
        first.openHelper.writableDatabase.run {
            assertEquals(38, version)
            // Only these columns are given; the insert succeeds only if every other NOT NULL song
            // column has a default in the version 38 schema.
            execSQL("INSERT INTO song (id, title, duration, liked, totalPlayTime) VALUES (?, ?, ?, ?, ?)", arrayOf("s1", "Song", 200, 1, 0))
            execSQL("INSERT INTO artist (id, name, lastUpdateTime) VALUES (?, ?, ?), (?, ?, ?)", arrayOf("UCb", "B", 0, "a", "A", 0))
            // UCb has position 1 and a has position 0. Sorted by id, "UCb" would come before "a"
            // because uppercase letters come first in ASCII, so the expected order [a, UCb] shows
            // the sort is by position.
            execSQL("INSERT INTO song_artist_map (songId, artistId, position) VALUES (?, ?, ?), (?, ?, ?)", arrayOf("s1", "UCb", 1, "s1", "a", 0))
            execSQL("INSERT INTO spotify_match (spotifyId, youtubeId, title, artist, matchScore, cachedAt) VALUES (?, ?, ?, ?, ?, ?)", arrayOf("sp", "s1", "Song", "A", 0.5, 7))
            // old has createDate 1 and new has createDate 2; getAll is expected to return them as
            // [new, old], largest createDate first.
            execSQL("INSERT INTO speed_dial_item (id, title, type, explicit, createDate) VALUES (?, ?, ?, ?, ?), (?, ?, ?, ?, ?)", arrayOf("old", "O", "SONG", 0, 1, "new", "N", "SONG", 0, 2))
        }
        // The Room connection is closed so the raw open below is the only one touching the file
        // when the table is dropped.
        first.close()
        // Without room_master_table, the next open must pass onValidateSchema against the file.
        SQLiteDatabase.openDatabase(context.getDatabasePath("song.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE room_master_table")
        }

        val internal = AppModule.provideInternalDatabase(context)
        val database = MusicDatabase(internal) // AppModule.provideDatabase(internal)
        val song = database.getSongById("s1")!!
        assertEquals("Song", song.song.title)
        assertEquals(listOf("a", "UCb"), song.artists.map { it.id })
        assertEquals(0.5, database.getSpotifyMatch("sp")!!.matchScore, 0.0)
        // first() takes only the first value the flow emits.
        assertEquals(listOf("new", "old"), database.speedDialDao.getAll().first().map { it.id })

        database.query {
            upsertQobuzMatch(QobuzMatchEntity("s1", "q0", false, null, null))
            // Both upserts use song s1, so the second replaces the first. The table is then
            // expected to hold one row with the q1 values.
            upsertQobuzMatch(QobuzMatchEntity("s1", "q1", true, 24, 96.0))
            setSongIsrc("s1", "ISRC1")
        }
        // Polls until isrc is no longer null, because the writes in query { } may not have
        // finished when the call returns.
        assertEquals("ISRC1", awaitValue({ database.getSongById("s1")!!.song.isrc }) { it != null })
        internal.openHelper.readableDatabase.query("SELECT qobuzTrackId, hires, bitDepth, samplingRateKhz FROM qobuz_match").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // hires true is stored as the integer 1.
            assertEquals(listOf("q1", 1, 24, 96.0), listOf(it.getString(0), it.getInt(1), it.getInt(2), it.getDouble(3)))
        }
        database.close()
    }
}
