/*
 * Takes the database from schema 13 to 14 by dropping sorted_song_artist_map,
 * sorted_song_album_map and playlist_song_map_preview and creating them again with identical
 * SELECT text.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Schema 13 and 14 have the same tables; the step only rebuilds the views, as every step does.
 */
internal class InternalDatabase_AutoMigration_13_14_Impl : Migration(13, 14) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // SELECT * in a view is expanded when the view is created, so recreating the view picks up the
    // map table's columns as they stand now.
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
