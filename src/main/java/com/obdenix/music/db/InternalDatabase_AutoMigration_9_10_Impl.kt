package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
  private val callback: AutoMigrationSpec = Migration9To10()

  public override fun migrate(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
    SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
    SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
    // The download table and all of its rows are removed. No data is moved elsewhere first.
    SQLite.execSQL(connection, "DROP TABLE `download`")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // Runs after the drop and the view rebuild.
    callback.onPostMigrate(connection)
  }
}
