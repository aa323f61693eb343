/*
 * Moves schema 4 to 5 by rebuilding song_album_map with foreign keys to song and album, because
 * SQLite cannot add a foreign key to an existing table. Rows are copied into a new table, the old
 * one is dropped and the new one renamed, then its indexes are created and the keys checked before
 * the views return.
 */
package com.obdenix.music.db

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP VIEW sorted_song_artist_map")
    connection.execSQL("DROP VIEW playlist_song_map_preview")
    // With ON DELETE CASCADE, deleting a song or an album removes its mapping rows.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_song_album_map` (`songId`,`albumId`,`index`) SELECT `songId`,`albumId`,`index` FROM `song_album_map`")
    connection.execSQL("DROP TABLE `song_album_map`")
    connection.execSQL("ALTER TABLE `_new_song_album_map` RENAME TO `song_album_map`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)")
    // Reports any copied row whose songId or albumId has no matching parent and fails the
    // migration instead of keeping the orphan.
    foreignKeyCheck(connection, "song_album_map")
    connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
    connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
    connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
  }
}
