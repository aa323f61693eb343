/*
 * Moves schema 37 to 38 by adding a nullable isrc to song and creating qobuz_match, between the
 * same drop and recreate of the three views.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_37_38_Impl : Migration(37, 38) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `isrc` TEXT DEFAULT NULL")
    // youtubeId is the primary key, so each video has at most one match row; matchedAt has no
    // default and must be given on insert, while bitDepth and samplingRateKhz may stay NULL.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `qobuz_match` (`youtubeId` TEXT NOT NULL, `qobuzTrackId` TEXT NOT NULL, `hires` INTEGER NOT NULL DEFAULT 0, `bitDepth` INTEGER DEFAULT NULL, `samplingRateKhz` REAL DEFAULT NULL, `matchedAt` INTEGER NOT NULL, PRIMARY KEY(`youtubeId`))")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
