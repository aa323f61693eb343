/*
 * Moves the database from schema 36 to 37 by adding playback, upload, cache, podcast and
 * external-id columns to song and artist. The three views are dropped first and recreated last, so
 * each view is defined against the finished tables.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_36_37_Impl : Migration(36, 37) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `playbackPosition` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `uploadEntityId` TEXT DEFAULT NULL")
    // SQLite accepts an added NOT NULL column only with a non-null default, so every existing song
    // gets isCached 0.
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `isCached` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `artist` ADD COLUMN `isPodcastChannel` INTEGER NOT NULL DEFAULT false")
    connection.execSQL("ALTER TABLE `artist` ADD COLUMN `spotifyId` TEXT DEFAULT NULL")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    // Keeps only rows whose position is at most 3, in position order; with positions 1 through 5,
    // rows 1, 2 and 3 are returned.
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
