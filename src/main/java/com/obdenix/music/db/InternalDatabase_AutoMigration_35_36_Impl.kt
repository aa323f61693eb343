/*
 * Moves the schema from version 35 to 36 by adding a localPath column to song, between dropping
 * and recreating the three views.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_35_36_Impl : Migration(35, 36) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // The column is nullable with a NULL default, so every existing song starts with no localPath.
    // Because the column allows null, ADD COLUMN needs no non-null default here.
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `localPath` TEXT DEFAULT NULL")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
