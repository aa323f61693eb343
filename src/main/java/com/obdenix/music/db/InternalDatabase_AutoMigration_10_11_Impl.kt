/*
 * Takes the database from schema 10 to 11. It drops the three views, adds five nullable INTEGER
 * columns to song, recreates the views with unchanged SQL, and finally calls the Migration10To11
 * spec's onPostMigrate on the same connection.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
  /**
   * One spec instance is held per migration object and is used only at the end of migrate.
   */
  private val callback: AutoMigrationSpec = Migration10To11()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Existing songs get NULL in each new column.
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `year` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `date` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `dateModified` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `likedDate` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `song` ADD COLUMN `dateDownload` INTEGER DEFAULT NULL")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    // Example: a playlist with positions 0 to 9 contributes rows 0, 1, 2 and 3 to this view.
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // Runs after the views are rebuilt.
    callback.onPostMigrate(connection)
  }
}
