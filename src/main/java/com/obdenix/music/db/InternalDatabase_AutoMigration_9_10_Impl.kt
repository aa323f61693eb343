/*
 * Moves schema 9 to 10 by dropping the download table with all its rows, then rebuilding the views
 * and running the Migration9To10 hook.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
  private val callback: AutoMigrationSpec = Migration9To10()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // There is no IF EXISTS, so this statement fails if the download table is not present at
    // schema 9.
    connection.execSQL("DROP TABLE `download`")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    callback.onPostMigrate(connection)
  }
}
