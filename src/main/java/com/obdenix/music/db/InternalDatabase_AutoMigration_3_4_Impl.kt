/*
 * Moves schema 3 to 4 by adding the lyrics table; only two views are rebuilt here, since
 * sorted_song_album_map is first created in the 4-to-5 step.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Keyed by id alone, so each id holds one lyrics text.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
