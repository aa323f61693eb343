/*
 * Moves the schema from version 16 to 17 by adding columns to album, playlist and format, then
 * rebuilding song, artist and playlist to new column sets, and finally running the spec's
 * post-migrate hook. Views are dropped before and recreated after all table work. Each rebuild
 * creates a _new_ table, copies the kept columns, drops the old table and renames the copy.
 * Columns absent from a new definition, such as song's isLocal and localPath or playlist's isLocal
 * from version 16, lose their data.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_16_17_Impl : Migration(
    startVersion = 16,
    endVersion = 17,
) {
    /**
     * Room AutoMigrationSpec instance whose onPostMigrate is called as the last step of migrate.
     */
    private val callback: AutoMigrationSpec = Migration16To17()

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        connection.execSQL("ALTER TABLE `album` ADD COLUMN `likedDate` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `album` ADD COLUMN `inLibrary` INTEGER DEFAULT NULL")
        // These four playlist columns are not in the copy list of the playlist rebuild below, so
        // every playlist ends with NULL in them, the same value this ALTER gives.
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `remoteSongCount` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `playEndpointParams` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `shuffleEndpointParams` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `radioEndpointParams` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `format` ADD COLUMN `playbackUrl` TEXT DEFAULT NULL")
        // INSERT ... SELECT below names each column on both sides, so every listed column must
        // already exist in the old song table or the copy fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload` FROM `song`")
        connection.execSQL("DROP TABLE `song`")
        connection.execSQL("ALTER TABLE `_new_song` RENAME TO `song`")
        // Dropping the old song table also dropped its index, so albumId is indexed again on the
        // renamed table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("INSERT INTO `_new_artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`) SELECT `id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt` FROM `artist`")
        connection.execSQL("DROP TABLE `artist`")
        connection.execSQL("ALTER TABLE `_new_artist` RENAME TO `artist`")
        // The copy carries each playlist's existing isEditable value; DEFAULT true applies only to
        // rows inserted later without one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("INSERT INTO `_new_playlist` (`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt`) SELECT `id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt` FROM `playlist`")
        connection.execSQL("DROP TABLE `playlist`")
        connection.execSQL("ALTER TABLE `_new_playlist` RENAME TO `playlist`")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // Called after the views exist again, so the spec works against the complete version 17
        // schema.
        callback.onPostMigrate(connection)
    }
}
