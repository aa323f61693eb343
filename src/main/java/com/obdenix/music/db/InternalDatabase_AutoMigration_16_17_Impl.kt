package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_16_17_Impl : Migration(
    startVersion = 16,
    endVersion = 17,
) {
    /**
     * Its onPostMigrate runs only after every table and view below is in place.
     */
    private val callback: AutoMigrationSpec = Migration16To17()

    public override fun migrate(connection: SQLiteConnection) {
        // These are dropped first because the rebuilds below drop and rename song, artist and
        // playlist, which these views read from.
        SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
        SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
        SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
        SQLite.execSQL(connection, "ALTER TABLE `album` ADD COLUMN `likedDate` INTEGER DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `album` ADD COLUMN `inLibrary` INTEGER DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `remoteSongCount` INTEGER DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `playEndpointParams` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `shuffleEndpointParams` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `radioEndpointParams` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "ALTER TABLE `format` ADD COLUMN `playbackUrl` TEXT DEFAULT NULL")
        // The rebuild copies only the listed columns. Any song column left out, such as isLocal
        // and localPath from 15 to 16, is discarded. liked and totalPlayTime have no default, so a
        // NULL in an old row makes the copy fail.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, PRIMARY KEY(`id`))")
        SQLite.execSQL(connection, "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload` FROM `song`")
        SQLite.execSQL(connection, "DROP TABLE `song`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_song` RENAME TO `song`")
        // Dropping the old song table removed its index, so the index is created again on the
        // renamed table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))")
        SQLite.execSQL(connection, "INSERT INTO `_new_artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`) SELECT `id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt` FROM `artist`")
        SQLite.execSQL(connection, "DROP TABLE `artist`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_artist` RENAME TO `artist`")
        // remoteSongCount and the three endpoint columns added above are not in the copy list, so
        // they start NULL. Playlist isLocal is not carried over.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, PRIMARY KEY(`id`))")
        SQLite.execSQL(connection, "INSERT INTO `_new_playlist` (`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt`) SELECT `id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt` FROM `playlist`")
        SQLite.execSQL(connection, "DROP TABLE `playlist`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_playlist` RENAME TO `playlist`")
        SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // This runs last, against the final version 17 schema.
        callback.onPostMigrate(connection)
    }
}
