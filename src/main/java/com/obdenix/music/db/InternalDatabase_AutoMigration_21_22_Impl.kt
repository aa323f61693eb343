package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_21_22_Impl : Migration(
    startVersion = 21,
    endVersion = 22,
) {
    private val callback: AutoMigrationSpec = Migration21To22()

    public override fun migrate(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP VIEW sorted_song_artist_map")
        SQLite.execSQL(connection, "DROP VIEW sorted_song_album_map")
        SQLite.execSQL(connection, "DROP VIEW playlist_song_map_preview")
        // Existing playlists get a NULL thumbnailUrl.
        SQLite.execSQL(connection, "ALTER TABLE `playlist` ADD COLUMN `thumbnailUrl` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        SQLite.execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        SQLite.execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // This runs after the views are recreated, so it sees the version 22 schema.
        callback.onPostMigrate(connection)
    }
}
