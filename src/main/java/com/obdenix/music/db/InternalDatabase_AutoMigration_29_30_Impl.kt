/*
 * Moves the schema from version 29 to 30 by adding a provider column to lyrics and rebuilding the
 * three views around that change. It then hands the connection to a Migration29To30 spec as the
 * final step.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_29_30_Impl : Migration(29, 30) {
  /**
   * This spec's onPostMigrate hook runs only after the new column and the recreated views exist.
   */
  private val callback: AutoMigrationSpec = Migration29To30()

  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // Existing lyrics rows get the text 'Unknown' as their provider.
    connection.execSQL("ALTER TABLE `lyrics` ADD COLUMN `provider` TEXT NOT NULL DEFAULT 'Unknown'")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    // This runs only if every statement above has succeeded, because a failing execSQL throws and
    // stops here. The hook therefore sees the version-30 schema.
    callback.onPostMigrate(connection)
  }
}
