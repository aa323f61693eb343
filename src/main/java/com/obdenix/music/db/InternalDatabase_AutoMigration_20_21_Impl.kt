/*
 * Moves the schema from version 20 to 21 by adding a NOT NULL isLocal flag defaulting to 0 on
 * song, artist, album and playlist. It then rebuilds song through a copy table so its columns
 * match the version 21 definition, and ends with the Migration20To21 spec's hook. The views are
 * dropped first and recreated after the rebuild.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_20_21_Impl : Migration(
    startVersion = 20,
    endVersion = 21,
) {
    private val callback: AutoMigrationSpec = Migration20To21()

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        // The song rebuild below does not copy isLocal, so this column ends as 0 in every song row
        // regardless of this step.
        connection.execSQL("ALTER TABLE `song` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `artist` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `album` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        // The new song table has no artistName column, so the artistName values added at version
        // 19 are discarded by the rebuild.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // isLocal is not in the copy list, so every copied song takes the default 0 from the new
        // table definition.
        connection.execSQL("INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload` FROM `song`")
        connection.execSQL("DROP TABLE `song`")
        connection.execSQL("ALTER TABLE `_new_song` RENAME TO `song`")
        // The index went away with the old table and is recreated on the renamed one.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        callback.onPostMigrate(connection)
    }
}
