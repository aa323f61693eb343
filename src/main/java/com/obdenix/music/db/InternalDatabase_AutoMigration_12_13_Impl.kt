/*
 * Takes the database from schema 12 to 13 by adding one nullable REAL column to format between
 * dropping and recreating the three views, then hands the connection to the Migration12To13 spec.
 * The REAL type fits FormatEntity's Double? perceptualLoudnessDb field.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_12_13_Impl : Migration(12, 13) {
  private val callback: AutoMigrationSpec = Migration12To13()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Existing formats get NULL.
    connection.execSQL("ALTER TABLE `format` ADD COLUMN `perceptualLoudnessDb` REAL DEFAULT NULL")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // Runs after the views are rebuilt.
    callback.onPostMigrate(connection)
  }
}
