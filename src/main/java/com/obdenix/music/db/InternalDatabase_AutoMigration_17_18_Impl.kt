/*
 * Moves the schema from version 17 to 18 by creating the playCount table, with the three views
 * dropped before and recreated after the change.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_17_18_Impl : Migration(
    startVersion = 17,
    endVersion = 18,
) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        // The composite key allows one count row per song, year and month; a song played in two
        // different months has two rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
    }
}
