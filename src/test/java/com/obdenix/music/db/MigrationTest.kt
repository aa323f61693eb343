/*
 * Builds a version 2 song.db by hand with raw SQLite, puts one row into each table, marks the file
 * as version 2, and then opens it through AppModule.provideInternalDatabase so the migrations
 * carry it to version 38. The data is then read back two ways: the song and its artists through
 * MusicDatabase.getSongById, and columns that the migrations add or change through raw queries on
 * the open helper. The raw connection must be closed by use before Room opens the same file. The
 * Room database is closed at the end of the test.
 */
package com.obdenix.music.db

import com.obdenix.music.di.AppModule
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * The path song.db below must be the file the internal database opens. Otherwise Room would
     * create a fresh version 38 database and none of the inserted rows would be found.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun version2DatabaseUpgradesTo38AndKeepsItsRows() = runBlocking {
        // openOrCreateDatabase cannot create the file unless its databases directory exists, so
        // mkdirs runs first.
        val file = context.getDatabasePath("song.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            V2_SCHEMA.forEach { db.execSQL(it) }
            // The values follow the version 2 column order: id, title, duration, thumbnailUrl,
            // albumId, albumName, liked=1, totalPlayTime=42, download_state=0, create_date=5 and
            // modify_date=6. The liked 1 and the 42 are checked after the migration as true and
            // 42L.
            db.execSQL("INSERT INTO song VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf("s1", "Song", 200, "th", "al", "Album", 1, 42, 0, 5, 6))
            db.execSQL("INSERT INTO artist VALUES (?, ?, ?, ?, ?)", arrayOf("UCa", "A", null, 3, null))
            // songCount is 1 here, so the concatenation "title || songCount" later reads back as
            // "Album1".
            db.execSQL("INSERT INTO album VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf("al", "Album", 2020, null, null, 1, 200, 4, null))
            db.execSQL("INSERT INTO playlist VALUES (?, ?)", arrayOf("p1", "Mix"))
            db.execSQL("INSERT INTO song_artist_map VALUES (?, ?, ?)", arrayOf("s1", "UCa", 0))
            db.execSQL("INSERT INTO song_album_map VALUES (?, ?, ?)", arrayOf("s1", "al", 0))
            db.execSQL("INSERT INTO album_artist_map VALUES (?, ?, ?)", arrayOf("al", "UCa", 0))
            // The id column is AUTOINCREMENT, so the insert names the other columns and lets
            // SQLite assign the id.
            db.execSQL("INSERT INTO playlist_song_map (playlistId, songId, position) VALUES (?, ?, ?)", arrayOf("p1", "s1", 0))
            // query is written with backticks because it is also an SQL keyword.
            db.execSQL("INSERT INTO search_history (`query`) VALUES (?)", arrayOf("hello"))
            db.version = 2
        }

        // Opening runs the 36 steps, then onValidateSchema against the v38 entities.
        val internal = AppModule.provideInternalDatabase(context)
        // getSongById is a suspend call, so it relies on the runBlocking around the test body.
        // MusicDatabase wraps the Room instance directly here.
        val song = MusicDatabase(internal).getSongById("s1")!! // AppModule.provideDatabase(internal)
        // liked 1 becomes true and totalPlayTime 42 becomes a Long. isLocal and romanizeLyrics
        // have no version 2 column, so false and true must come from what the migrations set.
        assertEquals(listOf("Song", 200, "Album", true, 42L, false, true), song.song.run { listOf(title, duration, albumName, liked, totalPlayTime, isLocal, romanizeLyrics) })
        assertEquals(listOf("A"), song.artists.map { it.name })
        internal.openHelper.readableDatabase.run {
            assertEquals(38, version)
            // Each query joins two columns with ||, so one string checks both. For example, the
            // playlist "Mix" reading back as "Mix1" means the migrations gave isEditable the value
            // 1. The preview view must still exist and still return the mapped row.
            val rows = listOf(
                "SELECT title || songCount FROM album", "SELECT name || isEditable FROM playlist",
                "SELECT albumId || `index` FROM song_album_map", "SELECT artistId || `order` FROM album_artist_map",
                "SELECT playlistId || songId FROM playlist_song_map_preview", "SELECT `query` FROM search_history",
            ).map { sql -> query(sql).use { it.moveToFirst(); it.getString(0) } }
            // Each cursor reads only its first row, which is enough because every table holds
            // exactly one row.
            assertEquals(listOf("Album1", "Mix1", "al0", "UCa0", "p1s1", "hello"), rows)
        }
        internal.close()
    }

    /**
     * The version 2 schema as tables, indexes and views. It is run in list order, so every index
     * and view comes after the table it reads.
     */
    private companion object {
        /** gaps/db.md §3 "Inferred v2 starting schema". */
        val V2_SCHEMA = listOf(
            "CREATE TABLE `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `download_state` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `modify_date` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE `album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`))",
            "CREATE TABLE `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX `index_song_artist_map_songId` ON `song_artist_map` (`songId`)",
            "CREATE INDEX `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)",
            "CREATE TABLE `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)",
            "CREATE INDEX `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)",
            "CREATE TABLE `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)",
            "CREATE INDEX `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)",
            "CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX `index_search_history_query` ON `search_history` (`query`)",
            "CREATE TABLE `download` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position",
            "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position",
        )
    }
}
