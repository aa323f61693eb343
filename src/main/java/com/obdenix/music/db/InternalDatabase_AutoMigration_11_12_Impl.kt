/*
 * Takes the database from schema 11 to 12 by adding two nullable INTEGER columns to playlist
 * between dropping and recreating the three views; no spec hook follows.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
  public override fun migrate(connection: SQLiteConnection) {
    // DROP VIEW has no IF EXISTS here, so each view must exist at schema 11 or the step fails.
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Existing playlists have no creation or update time; both stay NULL.
    connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `createdAt` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `lastUpdateTime` INTEGER DEFAULT NULL")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
