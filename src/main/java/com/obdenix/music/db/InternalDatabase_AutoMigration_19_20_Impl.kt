/*
 * Moves the schema from version 19 to 20 by adding a NOT NULL explicit flag to album, recreating
 * the three views, then calling the Migration19To20 spec's onPostMigrate.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_19_20_Impl : Migration(
    startVersion = 19,
    endVersion = 20,
) {
    private val callback: AutoMigrationSpec = Migration19To20()

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        // The column cannot be added as NOT NULL without a default, so every existing album gets
        // 0.
        connection.execSQL("ALTER TABLE `album` ADD COLUMN `explicit` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // Runs last, once the views are back in place.
        callback.onPostMigrate(connection)
    }
}
