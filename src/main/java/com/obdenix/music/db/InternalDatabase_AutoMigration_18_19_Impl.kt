/*
 * Moves the schema from version 18 to 19 by adding artistName and explicit to song, wrapped in the
 * view drop and recreate, then runs the Migration18To19 spec's post-migrate hook.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_18_19_Impl : Migration(
    startVersion = 18,
    endVersion = 19,
) {
    private val callback: AutoMigrationSpec = Migration18To19()

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        connection.execSQL("ALTER TABLE `song` ADD COLUMN `artistName` TEXT DEFAULT NULL")
        // NOT NULL needs a non-null default for the ALTER to succeed; every existing song starts
        // with explicit set to 0.
        connection.execSQL("ALTER TABLE `song` ADD COLUMN `explicit` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // Runs after the views are recreated, so the spec sees the full version 19 schema.
        callback.onPostMigrate(connection)
    }
}
