/*
 * Moves the schema from version 28 to 29 by adding an isAutoSync column to playlist. The three
 * views are dropped before the table change and recreated afterwards with unchanged definitions.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_28_29_Impl : Migration(28, 29) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Existing rows get 0, since SQLite stores the boolean literal false as 0. A non-null default
    // is required for a NOT NULL column added with ADD COLUMN to a table that already has rows.
    connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `isAutoSync` INTEGER NOT NULL DEFAULT false")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
