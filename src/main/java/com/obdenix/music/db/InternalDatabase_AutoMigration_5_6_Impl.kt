/*
 * Moves schema 5 to 6 by rebuilding song and playlist and then running the Migration5To6 hook. The
 * song rebuild copies download_state, create_date and modify_date into camel-case columns, which
 * renames them while keeping their values. The views are rebuilt after both tables, and the hook
 * runs last on the finished schema.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  private val callback: AutoMigrationSpec = Migration5To6()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `browseId` TEXT DEFAULT NULL")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `modifyDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // Source and target lists pair by position; for example, the ninth selected column
    // download_state fills the ninth target downloadState.
    connection.execSQL("INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`,`downloadState`,`createDate`,`modifyDate`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`,`download_state`,`create_date`,`modify_date` FROM `song`")
    connection.execSQL("DROP TABLE `song`")
    connection.execSQL("ALTER TABLE `_new_song` RENAME TO `song`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, PRIMARY KEY(`id`))")
    // Only id and name are copied, so browseId, added just above, is NULL in every playlist row
    // after the rename.
    connection.execSQL("INSERT INTO `_new_playlist` (`id`,`name`) SELECT `id`,`name` FROM `playlist`")
    connection.execSQL("DROP TABLE `playlist`")
    connection.execSQL("ALTER TABLE `_new_playlist` RENAME TO `playlist`")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // The hook gets the same connection and is called inside this migrate, after every statement
    // above has run.
    callback.onPostMigrate(connection)
  }
}
