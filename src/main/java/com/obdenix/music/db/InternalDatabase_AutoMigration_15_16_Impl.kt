/*
 * Moves the schema from version 15 to 16 by adding columns to the song, artist, album, playlist
 * and playlist_song_map tables and creating the set_video_id table. The three views are dropped
 * first and recreated last with the same definitions, so every table change runs while no view
 * exists.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_15_16_Impl : Migration(
    startVersion = 15,
    endVersion = 16,
) {
    public override fun migrate(connection: SQLiteConnection) {
        // DROP VIEW has no IF EXISTS, so this migration fails unless all three views exist at
        // version 15.
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        // SQLite accepts an added NOT NULL column only with a non-null default; false is stored as
        // 0, so existing songs read as not local.
        connection.execSQL("ALTER TABLE `song` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT false")
        connection.execSQL("ALTER TABLE `song` ADD COLUMN `localPath` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `artist` ADD COLUMN `channelId` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `album` ADD COLUMN `playlistId` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `isEditable` INTEGER NOT NULL DEFAULT true")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT false")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `bookmarkedAt` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `playlist_song_map` ADD COLUMN `setVideoId` TEXT DEFAULT NULL")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    }
}
