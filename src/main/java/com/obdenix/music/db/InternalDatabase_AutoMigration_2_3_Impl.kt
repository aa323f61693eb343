/*
 * Moves the schema from version 2 to 3 by creating a format table. Unlike the later steps, only
 * two views are dropped and recreated around it.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // IF NOT EXISTS leaves an already-present format table untouched. id is the primary key, and
    // sampleRate and loudnessDb are the only columns that may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
