/*
 * Moves the schema from version 31 to 32 by adding three translation columns to lyrics and
 * creating a spotify_match table. The three views are dropped before these changes and rebuilt
 * from the same definitions afterwards.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_31_32_Impl : Migration(31, 32) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Each of the three new lyrics columns is NOT NULL with an empty-string default, so existing
    // rows hold '' rather than null in all of them.
    connection.execSQL("ALTER TABLE `lyrics` ADD COLUMN `translatedLyrics` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `lyrics` ADD COLUMN `translationLanguage` TEXT NOT NULL DEFAULT ''")
    connection.execSQL("ALTER TABLE `lyrics` ADD COLUMN `translationMode` TEXT NOT NULL DEFAULT ''")
    // Because spotifyId is the primary key, each spotifyId can map to only one youtubeId. Every
    // column is required; matchScore is stored as REAL and cachedAt as INTEGER.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `spotify_match` (`spotifyId` TEXT NOT NULL, `youtubeId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `matchScore` REAL NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`spotifyId`))")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
