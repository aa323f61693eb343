/*
 * Moves the schema from version 33 to 34 by adding an isManualOverride column to spotify_match.
 * That table must already exist from the 31 to 32 step, or the ALTER fails.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_33_34_Impl : Migration(33, 34) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Existing matches get 0. The default is written as a number here rather than as the false
    // literal used in other steps, but both store 0.
    connection.execSQL("ALTER TABLE `spotify_match` ADD COLUMN `isManualOverride` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
