/*
 * Moves the schema from version 21 to 22 by adding a nullable thumbnailUrl to playlist, with the
 * three views dropped before and recreated after, then runs the Migration21To22 spec's
 * onPostMigrate.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("CLASS_NAME_INCORRECTLY_FORMATTED")
internal class InternalDatabase_AutoMigration_21_22_Impl : Migration(
    startVersion = 21,
    endVersion = 22,
) {
    private val callback: AutoMigrationSpec = Migration21To22()

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW sorted_song_artist_map")
        connection.execSQL("DROP VIEW sorted_song_album_map")
        connection.execSQL("DROP VIEW playlist_song_map_preview")
        // Nullable with DEFAULT NULL, so existing playlists have no thumbnail value until one is
        // written.
        connection.execSQL("ALTER TABLE `playlist` ADD COLUMN `thumbnailUrl` TEXT DEFAULT NULL")
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // Runs once the views exist again, so it sees the full version 22 schema.
        callback.onPostMigrate(connection)
    }
}
