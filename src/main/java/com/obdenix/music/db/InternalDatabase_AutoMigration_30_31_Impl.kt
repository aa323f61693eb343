/*
 * Moves the schema from version 30 to 31 by creating a recognition_history table with an index on
 * trackId. As in the neighbouring steps, the three views are dropped first and recreated with
 * unchanged SQL at the end, so the new table and index are created between those two halves.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_30_31_Impl : Migration(30, 31) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Because id is AUTOINCREMENT, SQLite never reuses the id of a deleted row. trackId, title,
    // artist, recognizedAt and liked are required, and every other column may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `recognition_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT, `coverArtUrl` TEXT, `coverArtHqUrl` TEXT, `genre` TEXT, `releaseDate` TEXT, `label` TEXT, `shazamUrl` TEXT, `appleMusicUrl` TEXT, `spotifyUrl` TEXT, `isrc` TEXT, `youtubeVideoId` TEXT, `recognizedAt` INTEGER NOT NULL, `liked` INTEGER NOT NULL)")
    // The index is not unique, so the same trackId may appear in many history rows.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recognition_history_trackId` ON `recognition_history` (`trackId`)")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    // This view keeps only rows whose position is at most 3, in position order. For example, a row
    // at position 4 is left out of the preview.
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
