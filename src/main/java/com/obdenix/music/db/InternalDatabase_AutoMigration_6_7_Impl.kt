/*
 * Moves schema 6 to 7 by adding a nullable inLibrary column to song, with the views rebuilt around
 * it and the Migration6To7 hook run last.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
  private val callback: AutoMigrationSpec = Migration6To7()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // The column is not NOT NULL and defaults to NULL, so every existing song starts with
    // inLibrary NULL.
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `inLibrary` INTEGER DEFAULT NULL")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // The hook runs after the views are recreated, so it sees the full schema 7.
    callback.onPostMigrate(connection)
  }
}
