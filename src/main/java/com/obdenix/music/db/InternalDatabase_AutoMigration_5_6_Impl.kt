package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  /**
   * onPostMigrate runs only after every statement below has succeeded.
   */
  private val callback: AutoMigrationSpec = Migration5To6()

  public override fun migrate(connection: SQLiteConnection) {
    SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
    SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
    SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
    SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `browseId` TEXT DEFAULT NULL")
    // song is rebuilt because SQLite cannot rename these columns in place.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `modifyDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // Columns are matched by position, so download_state, create_date and modify_date land in
    // downloadState, createDate and modifyDate. Their values are kept.
    SQLite.execSQL(connection, "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`,`downloadState`,`createDate`,`modifyDate`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`,`download_state`,`create_date`,`modify_date` FROM `song`")
    SQLite.execSQL(connection, "DROP TABLE `song`")
    SQLite.execSQL(connection, "ALTER TABLE `_new_song` RENAME TO `song`")
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, PRIMARY KEY(`id`))")
    // browseId is not copied, so every playlist row has a NULL browseId after this step.
    SQLite.execSQL(connection, "INSERT INTO `_new_playlist` (`id`,`name`) SELECT `id`,`name` FROM `playlist`")
    SQLite.execSQL(connection, "DROP TABLE `playlist`")
    SQLite.execSQL(connection, "ALTER TABLE `_new_playlist` RENAME TO `playlist`")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // Runs last, after the views exist again, so the spec sees the final version 6 schema.
    callback.onPostMigrate(connection)
  }
}
