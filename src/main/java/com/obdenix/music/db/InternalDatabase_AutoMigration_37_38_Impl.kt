package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

/**
 * Moves schema 37 to 38 by adding song.isrc and a new qobuz_match table.
 */
internal class InternalDatabase_AutoMigration_37_38_Impl : Migration(37, 38) {
  public override fun migrate(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
    SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
    SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
    SQLite.execSQL(connection, "ALTER TABLE `song` ADD COLUMN `isrc` TEXT DEFAULT NULL")
    // youtubeId is the primary key, so each song id holds at most one match row. bitDepth and
    // samplingRateKhz may stay NULL.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `qobuz_match` (`youtubeId` TEXT NOT NULL, `qobuzTrackId` TEXT NOT NULL, `hires` INTEGER NOT NULL DEFAULT 0, `bitDepth` INTEGER DEFAULT NULL, `samplingRateKhz` REAL DEFAULT NULL, `matchedAt` INTEGER NOT NULL, PRIMARY KEY(`youtubeId`))")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
