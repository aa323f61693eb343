package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_15_16_Impl : Migration(
    startVersion = 15,
    endVersion = 16,
) {
    public override fun migrate(connection: SQLiteConnection) {
        // These views are dropped before the table changes and recreated at the end, so they are
        // rebuilt against the altered tables. DROP VIEW has no IF EXISTS, so a missing view aborts
        // the migration.
        SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
        SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
        SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
        // A NOT NULL column needs a non-null default to be added, so existing songs and playlists
        // get false here and playlists get true for isEditable.
        SQLite.execSQL(connection, "ALTER TABLE `song` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT false")
        SQLite.execSQL(connection, "ALTER TABLE `song` ADD COLUMN `localPath` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `artist` ADD COLUMN `channelId` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `album` ADD COLUMN `playlistId` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `isEditable` INTEGER NOT NULL DEFAULT true")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT false")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `bookmarkedAt` INTEGER DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `playlist_song_map` ADD COLUMN `setVideoId` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
        SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        // Keeps only rows whose position is at most 3.
        SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    }
}
