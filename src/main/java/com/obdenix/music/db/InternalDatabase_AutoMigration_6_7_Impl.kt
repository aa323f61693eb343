package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
  private val callback: AutoMigrationSpec = Migration6To7()

  public override fun migrate(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
    SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
    SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
    // Nullable with no default, so every existing song gets NULL here.
    SQLite.execSQL(connection, "ALTER TABLE `song` ADD COLUMN `inLibrary` INTEGER DEFAULT NULL")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // Runs after the column and the views are in place.
    callback.onPostMigrate(connection)
  }
}
