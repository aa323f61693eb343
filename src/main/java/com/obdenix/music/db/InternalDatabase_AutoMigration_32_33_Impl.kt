/*
 * Moves the schema from version 32 to 33 by creating a speed_dial_item table. The three views are
 * dropped before it and recreated unchanged after it.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class InternalDatabase_AutoMigration_32_33_Impl : Migration(32, 33) {
  public override fun migrate(connection: SQLiteConnection): Unit {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW sorted_song_album_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // The table is keyed by id alone, so two items that share an id cannot both be stored even if
    // their secondaryId or type differs. secondaryId, subtitle and thumbnailUrl are the only
    // nullable columns.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `speed_dial_item` (`id` TEXT NOT NULL, `secondaryId` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT, `thumbnailUrl` TEXT, `type` TEXT NOT NULL, `explicit` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
