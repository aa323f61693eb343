/*
 * Defines the concrete database class that creates, opens, checks and migrates the music library's
 * SQLite schema, and hands out its two DAO objects. When a database is opened, the delegate from
 * createOpenDelegate either builds every table, index and view on an empty file or runs the
 * automatic migration steps from createAutoMigrations to reach schema version 38. After that it
 * compares the live schema against an expected description, one table or view at a time. Each time
 * a connection opens, foreign-key enforcement is switched on and the invalidation tracker is
 * registered, so writes to any tracked table notify observers, including observers of the three
 * views.
 */
package com.obdenix.music.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.obdenix.music.db.daos.SpeedDialDao
import com.obdenix.music.db.daos.SpeedDialDao_Impl

import kotlin.collections.listOf
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class InternalDatabase_Impl : InternalDatabase() {
  /**
   * Built on the first getDao call rather than at construction, and given this database so its
   * queries run on it. Kotlin's default lazy is synchronized, so two threads asking at once still
   * share a single instance.
   */
  private val _databaseDao: Lazy<DatabaseDao> = lazy {
    DatabaseDao_Impl(this)
  }

  /**
   * Works like _databaseDao: created once on the first getSpeedDialDao call, bound to this
   * database, then reused.
   */
  private val _speedDialDao: Lazy<SpeedDialDao> = lazy {
    SpeedDialDao_Impl(this)
  }

  /**
   * Returns the same DatabaseDao instance on every call once the lazy value exists.
   */
  override fun getDao(): DatabaseDao = _databaseDao.value

  /**
   * Returns the same SpeedDialDao instance on every call, created on first use.
   */
  override fun getSpeedDialDao(): SpeedDialDao = _speedDialDao.value

  /**
   * Builds the object that the database runtime calls around opening a file: create on an empty
   * database, pre- and post-migrate around migrations, validate afterwards, and open on every
   * connection.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 38, is the schema version and must equal the last target version in
    // createAutoMigrations. The first hash is the identity of this schema and is also written into
    // room_master_table by createAllTables. On later opens the stored value is checked against it,
    // so the two literals must stay identical. The second string is the legacy identity value
    // accepted in the same check.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(38, "9f0f49e67757f3e88d958928c818ee34", "25922fb86105731c16837386fd8b852f") {
      // Runs only when the database file has no schema yet. It creates 20 tables with their
      // indices, then 3 views, then the master table holding the identity hash. Booleans are
      // stored as INTEGER columns, and nullable columns simply omit NOT NULL.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The song row is keyed by its text id. Several flags declare DEFAULT 0 and others DEFAULT
        // false or true, so rows inserted without those columns get a value instead of failing NOT
        // NULL. The validator at onValidateSchema repeats each default text exactly as written
        // here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `libraryAddToken` TEXT, `libraryRemoveToken` TEXT, `lyricsOffset` INTEGER NOT NULL DEFAULT 0, `romanizeLyrics` INTEGER NOT NULL DEFAULT true, `isDownloaded` INTEGER NOT NULL DEFAULT 0, `isUploaded` INTEGER NOT NULL DEFAULT false, `isVideo` INTEGER NOT NULL DEFAULT false, `isEpisode` INTEGER NOT NULL DEFAULT false, `localPath` TEXT DEFAULT NULL, `playbackPosition` INTEGER DEFAULT NULL, `uploadEntityId` TEXT DEFAULT NULL, `isCached` INTEGER NOT NULL DEFAULT 0, `isrc` TEXT DEFAULT NULL, PRIMARY KEY(`id`))")
        // albumId is indexed but has no foreign key on song, so deleting an album row leaves songs
        // that point to it unchanged. Only the mapping tables cascade.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        // Artists are keyed by text id. isLocal and isPodcastChannel default to false, and
        // spotifyId defaults to NULL, so inserts may leave them out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `isPodcastChannel` INTEGER NOT NULL DEFAULT false, `spotifyId` TEXT DEFAULT NULL, PRIMARY KEY(`id`))")
        // Albums are keyed by text id. songCount, duration and lastUpdateTime have no default, so
        // every insert must supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `playlistId` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL DEFAULT 0, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `likedDate` INTEGER, `inLibrary` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `isUploaded` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
        // Playlists are keyed by text id. isEditable defaults to true while isLocal and isAutoSync
        // default to false. Counts and endpoint parameters stay nullable for rows that lack them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `thumbnailUrl` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, `isLocal` INTEGER NOT NULL DEFAULT false, `isAutoSync` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
        // The composite primary key allows each song and artist pair to appear once, with position
        // ordering the artists of a song. ON DELETE CASCADE removes the pair when either side is
        // deleted, but only because onOpen turns foreign keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Lets lookups and cascade deletes find a song's artist links without scanning the whole
        // table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)")
        // The composite key starts with songId, so a separate index is what serves searches and
        // cascade deletes by artistId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)")
        // Links songs to albums once per pair. The column is named index and must stay backquoted
        // in SQL because INDEX is a keyword, as it is again in the sorted_song_album_map view.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)")
        // Links albums to artists once per pair. The ordering column is named order and is
        // backquoted for the same keyword reason.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)")
        // Uses its own autoincrement id instead of a key on (playlistId, songId), so the same song
        // may occur in one playlist several times at different positions. Deleting the playlist or
        // the song cascades to these rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)")
        // Each search string gets an autoincrement id. The unique index below keeps query text
        // from repeating.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
        // A second row with the same query text violates this unique index. Whether that aborts or
        // replaces depends on the conflict clause of the insert statement.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)")
        // Keyed by text id with no foreign key to song, so a format row stays when the song with
        // the same id is deleted. Loudness values and sampleRate may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, `perceptualLoudnessDb` REAL, `playbackUrl` TEXT, PRIMARY KEY(`id`))")
        // provider defaults to the text 'Unknown', and the three translation columns default to an
        // empty string. Rows inserted with only id and lyrics still satisfy every NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, `provider` TEXT NOT NULL DEFAULT 'Unknown', `translatedLyrics` TEXT NOT NULL DEFAULT '', `translationLanguage` TEXT NOT NULL DEFAULT '', `translationMode` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // One row per playback event with its own autoincrement id. Events cascade away with their
        // song, and the songId index below supports that delete as well as per-song lookups.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)")
        // Both foreign keys point at song. Deleting either the source song or the related song
        // removes the row, and each column is indexed for that cascade.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)")
        // Keyed by videoId, so each videoId holds at most one setVideoId, which may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
        // The three-column key keeps exactly one count per song, year and month. Two plays of one
        // song in the same month must update the same row rather than insert another. There is no
        // foreign key, so counts survive deletion of the song.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))")
        // Each recognition gets its own autoincrement id. Only trackId, title, artist,
        // recognizedAt and liked are required, and every link and metadata column may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recognition_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT, `coverArtUrl` TEXT, `coverArtHqUrl` TEXT, `genre` TEXT, `releaseDate` TEXT, `label` TEXT, `shazamUrl` TEXT, `appleMusicUrl` TEXT, `spotifyUrl` TEXT, `isrc` TEXT, `youtubeVideoId` TEXT, `recognizedAt` INTEGER NOT NULL, `liked` INTEGER NOT NULL)")
        // The index on trackId is not unique, so the same track can be recorded many times and is
        // looked up quickly by trackId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recognition_history_trackId` ON `recognition_history` (`trackId`)")
        // Keyed by id only, so secondaryId does not take part in uniqueness. explicit has no
        // default here, unlike song.explicit, so inserts must supply it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `speed_dial_item` (`id` TEXT NOT NULL, `secondaryId` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT, `thumbnailUrl` TEXT, `type` TEXT NOT NULL, `explicit` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Podcasts are keyed by text id. lastUpdateTime is the only required column besides id and
        // title.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `thumbnailUrl` TEXT, `channelId` TEXT, `bookmarkedAt` INTEGER, `lastUpdateTime` INTEGER NOT NULL, `libraryAddToken` TEXT, `libraryRemoveToken` TEXT, PRIMARY KEY(`id`))")
        // One match per spotifyId, holding the paired youtubeId, a REAL matchScore and a cachedAt
        // time. isManualOverride defaults to 0 when an insert leaves it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `spotify_match` (`spotifyId` TEXT NOT NULL, `youtubeId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `matchScore` REAL NOT NULL, `cachedAt` INTEGER NOT NULL, `isManualOverride` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`spotifyId`))")
        // One row per youtubeId. hires defaults to 0, while bitDepth and samplingRateKhz default
        // to NULL when unknown.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `qobuz_match` (`youtubeId` TEXT NOT NULL, `qobuzTrackId` TEXT NOT NULL, `hires` INTEGER NOT NULL DEFAULT 0, `bitDepth` INTEGER DEFAULT NULL, `samplingRateKhz` REAL DEFAULT NULL, `matchedAt` INTEGER NOT NULL, PRIMARY KEY(`youtubeId`))")
        // The views are created without IF NOT EXISTS, unlike the tables, so this method expects a
        // file with no views of these names. onValidateSchema later compares this exact SQL text.
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        // Exposes song_album_map rows ordered by the index column.
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        // The filter applies to every row, not per playlist. A playlist whose entries sit at
        // positions 0 to 9 contributes the 4 rows at positions 0, 1, 2 and 3. Ties at one position
        // are all kept.
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // Holds the schema identity that later opens read back and compare with the hash passed to
        // the delegate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed key 42 keeps a single identity row even if this runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f0f49e67757f3e88d958928c818ee34')")
      }

      // Removes all 20 tables and the 3 views so createAllTables can rebuild from nothing.
      // room_master_table is not dropped here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `song`")
        connection.execSQL("DROP TABLE IF EXISTS `artist`")
        connection.execSQL("DROP TABLE IF EXISTS `album`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist`")
        connection.execSQL("DROP TABLE IF EXISTS `song_artist_map`")
        connection.execSQL("DROP TABLE IF EXISTS `song_album_map`")
        connection.execSQL("DROP TABLE IF EXISTS `album_artist_map`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist_song_map`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `format`")
        connection.execSQL("DROP TABLE IF EXISTS `lyrics`")
        connection.execSQL("DROP TABLE IF EXISTS `event`")
        connection.execSQL("DROP TABLE IF EXISTS `related_song_map`")
        connection.execSQL("DROP TABLE IF EXISTS `set_video_id`")
        connection.execSQL("DROP TABLE IF EXISTS `playCount`")
        connection.execSQL("DROP TABLE IF EXISTS `recognition_history`")
        connection.execSQL("DROP TABLE IF EXISTS `speed_dial_item`")
        connection.execSQL("DROP TABLE IF EXISTS `podcast`")
        connection.execSQL("DROP TABLE IF EXISTS `spotify_match`")
        connection.execSQL("DROP TABLE IF EXISTS `qobuz_match`")
        // Dropping a table does not remove views built on it, so each view is dropped on its own
        // with DROP VIEW.
        connection.execSQL("DROP VIEW IF EXISTS `sorted_song_artist_map`")
        connection.execSQL("DROP VIEW IF EXISTS `sorted_song_album_map`")
        connection.execSQL("DROP VIEW IF EXISTS `playlist_song_map_preview`")
      }

      // Left empty: a new database starts with no seed rows beyond the identity row written in
      // createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs for each opened connection, after creation or migration and validation have
      // succeeded.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Hooks this connection into the tracker from createInvalidationTracker, so later writes
        // to tracked tables can be reported to observers.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step and removes the FTS sync triggers that dropFtsSyncTriggers
      // finds. No FTS table is declared in this schema, and the shadow table map is empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing follows migrations here. Checking the result is left to onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, builds the expected columns, foreign keys and indices, reads the
      // live table with TableInfo.read, and returns at the first difference. Song is checked first
      // and the playlist preview view last. The caller treats a false result as a failed open, and
      // the message names only the first mismatching table.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (0
        // means not part of it), default value text, and the origin marker.
        val _columnsSong: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 marks id as the only primary-key column, matching PRIMARY KEY(id) in the song
        // DDL.
        _columnsSong.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("albumId", TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("albumName", TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is given as the text "0", exactly as DEFAULT 0 reads in the DDL, and it is
        // compared with the default the live table reports.
        _columnsSong.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("dateModified", TableInfo.Column("dateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("liked", TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("likedDate", TableInfo.Column("likedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("totalPlayTime", TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("inLibrary", TableInfo.Column("inLibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("dateDownload", TableInfo.Column("dateDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The text "false" mirrors DEFAULT false in the song DDL. Changing the DDL to DEFAULT 0
        // without changing this string would make the two sides disagree.
        _columnsSong.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("libraryAddToken", TableInfo.Column("libraryAddToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("libraryRemoveToken", TableInfo.Column("libraryRemoveToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("lyricsOffset", TableInfo.Column("lyricsOffset", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("romanizeLyrics", TableInfo.Column("romanizeLyrics", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isVideo", TableInfo.Column("isVideo", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isEpisode", TableInfo.Column("isEpisode", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        // "NULL" here stands for an explicit DEFAULT NULL clause, while a Kotlin null, as for
        // thumbnailUrl, means the DDL declares no default at all.
        _columnsSong.put("localPath", TableInfo.Column("localPath", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("playbackPosition", TableInfo.Column("playbackPosition", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("uploadEntityId", TableInfo.Column("uploadEntityId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isCached", TableInfo.Column("isCached", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isrc", TableInfo.Column("isrc", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        // Empty because song declares no foreign keys. A live song table that gained one would no
        // longer equal the expected description.
        val _foreignKeysSong: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSong: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. This matches the
        // non-unique index_song_albumId on albumId.
        _indicesSong.add(TableInfo.Index("index_song_albumId", false, listOf("albumId"), listOf("ASC")))
        val _infoSong: TableInfo = TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong)
        // Reads the table as it actually exists on disk: its columns, foreign keys and indices.
        val _existingSong: TableInfo = TableInfo.read(connection, "song")
        // Any difference in columns, foreign keys or indices ends validation at this table.
        if (!_infoSong.equals(_existingSong)) {
          // The message joins the table name and its entity class with the expected and found
          // descriptions, so a failed open shows both side by side.
          return RoomOpenDelegate.ValidationResult(false, ("""
              |song(com.obdenix.music.db.entities.SongEntity).
              | Expected:
              |""".trimMargin() + _infoSong + """
              |
              | Found:
              |""".trimMargin() + _existingSong))
        }
        // Nine artist columns are expected, with id alone as the key and no foreign keys or
        // indices.
        val _columnsArtist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("channelId", TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("isPodcastChannel", TableInfo.Column("isPodcastChannel", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        // Expects the explicit DEFAULT NULL written for spotifyId in the artist DDL.
        _columnsArtist.put("spotifyId", TableInfo.Column("spotifyId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtist: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtist: TableInfo = TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist)
        val _existingArtist: TableInfo = TableInfo.read(connection, "artist")
        if (!_infoArtist.equals(_existingArtist)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |artist(com.obdenix.music.db.entities.ArtistEntity).
              | Expected:
              |""".trimMargin() + _infoArtist + """
              |
              | Found:
              |""".trimMargin() + _existingArtist))
        }
        // Fifteen album columns are expected. explicit defaults to "0" while isLocal and
        // isUploaded default to "false", each as written in the DDL.
        val _columnsAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbum.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("playlistId", TableInfo.Column("playlistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("themeColor", TableInfo.Column("themeColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("songCount", TableInfo.Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("likedDate", TableInfo.Column("likedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("inLibrary", TableInfo.Column("inLibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlbum: TableInfo = TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
        val _existingAlbum: TableInfo = TableInfo.read(connection, "album")
        if (!_infoAlbum.equals(_existingAlbum)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |album(com.obdenix.music.db.entities.AlbumEntity).
              | Expected:
              |""".trimMargin() + _infoAlbum + """
              |
              | Found:
              |""".trimMargin() + _existingAlbum))
        }
        // Fourteen playlist columns are expected. The isEditable default "true" must match DEFAULT
        // true in the DDL.
        val _columnsPlaylist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("browseId", TableInfo.Column("browseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isEditable", TableInfo.Column("isEditable", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("remoteSongCount", TableInfo.Column("remoteSongCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("playEndpointParams", TableInfo.Column("playEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("shuffleEndpointParams", TableInfo.Column("shuffleEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("radioEndpointParams", TableInfo.Column("radioEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isAutoSync", TableInfo.Column("isAutoSync", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylist: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylist: TableInfo = TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
        val _existingPlaylist: TableInfo = TableInfo.read(connection, "playlist")
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |playlist(com.obdenix.music.db.entities.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylist + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylist))
        }
        // Primary-key positions 1 and 2 follow the order of PRIMARY KEY(songId, artistId).
        // Swapping them would describe a different key.
        val _columnsSongArtistMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongArtistMap.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistMap.put("artistId", TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistMap.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongArtistMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION in
        // the DDL.
        _foreignKeysSongArtistMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysSongArtistMap.add(TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
        val _indicesSongArtistMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongArtistMap.add(TableInfo.Index("index_song_artist_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesSongArtistMap.add(TableInfo.Index("index_song_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoSongArtistMap: TableInfo = TableInfo("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap)
        val _existingSongArtistMap: TableInfo = TableInfo.read(connection, "song_artist_map")
        if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |song_artist_map(com.obdenix.music.db.entities.SongArtistMap).
              | Expected:
              |""".trimMargin() + _infoSongArtistMap + """
              |
              | Found:
              |""".trimMargin() + _existingSongArtistMap))
        }
        // Same shape as song_artist_map: songId and albumId form the key in that order, and each
        // has an index and a cascading foreign key.
        val _columnsSongAlbumMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongAlbumMap.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongAlbumMap.put("albumId", TableInfo.Column("albumId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // The column name is given without backquotes. Quoting is only a concern of the SQL text.
        _columnsSongAlbumMap.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongAlbumMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSongAlbumMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysSongAlbumMap.add(TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
        val _indicesSongAlbumMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongAlbumMap.add(TableInfo.Index("index_song_album_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesSongAlbumMap.add(TableInfo.Index("index_song_album_map_albumId", false, listOf("albumId"), listOf("ASC")))
        val _infoSongAlbumMap: TableInfo = TableInfo("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap)
        val _existingSongAlbumMap: TableInfo = TableInfo.read(connection, "song_album_map")
        if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |song_album_map(com.obdenix.music.db.entities.SongAlbumMap).
              | Expected:
              |""".trimMargin() + _infoSongAlbumMap + """
              |
              | Found:
              |""".trimMargin() + _existingSongAlbumMap))
        }
        // albumId then artistId form the key, matching PRIMARY KEY(albumId, artistId) in the DDL.
        val _columnsAlbumArtistMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbumArtistMap.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtistMap.put("artistId", TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtistMap.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumArtistMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAlbumArtistMap.add(TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
        _foreignKeysAlbumArtistMap.add(TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
        val _indicesAlbumArtistMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlbumArtistMap.add(TableInfo.Index("index_album_artist_map_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesAlbumArtistMap.add(TableInfo.Index("index_album_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoAlbumArtistMap: TableInfo = TableInfo("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap)
        val _existingAlbumArtistMap: TableInfo = TableInfo.read(connection, "album_artist_map")
        if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |album_artist_map(com.obdenix.music.db.entities.AlbumArtistMap).
              | Expected:
              |""".trimMargin() + _infoAlbumArtistMap + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumArtistMap))
        }
        // Here id alone is the key at position 1, so playlistId and songId carry position 0 and
        // may repeat together.
        val _columnsPlaylistSongMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistSongMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("setVideoId", TableInfo.Column("setVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistSongMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlaylistSongMap.add(TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", listOf("playlistId"), listOf("id")))
        _foreignKeysPlaylistSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        val _indicesPlaylistSongMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlaylistSongMap.add(TableInfo.Index("index_playlist_song_map_playlistId", false, listOf("playlistId"), listOf("ASC")))
        _indicesPlaylistSongMap.add(TableInfo.Index("index_playlist_song_map_songId", false, listOf("songId"), listOf("ASC")))
        val _infoPlaylistSongMap: TableInfo = TableInfo("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap)
        val _existingPlaylistSongMap: TableInfo = TableInfo.read(connection, "playlist_song_map")
        if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |playlist_song_map(com.obdenix.music.db.entities.PlaylistSongMap).
              | Expected:
              |""".trimMargin() + _infoPlaylistSongMap + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistSongMap))
        }
        // Two columns: the autoincrement id as key and the required query text.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique is true here, unlike every other expected index, matching CREATE UNIQUE INDEX on
        // query.
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_query", true, listOf("query"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |search_history(com.obdenix.music.db.entities.SearchHistory).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory))
        }
        // Ten columns keyed by text id, with no foreign keys or indices expected.
        val _columnsFormat: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFormat.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("itag", TableInfo.Column("itag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("codecs", TableInfo.Column("codecs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("sampleRate", TableInfo.Column("sampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("contentLength", TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("loudnessDb", TableInfo.Column("loudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("perceptualLoudnessDb", TableInfo.Column("perceptualLoudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormat: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFormat: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFormat: TableInfo = TableInfo("format", _columnsFormat, _foreignKeysFormat, _indicesFormat)
        val _existingFormat: TableInfo = TableInfo.read(connection, "format")
        if (!_infoFormat.equals(_existingFormat)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |format(com.obdenix.music.db.entities.FormatEntity).
              | Expected:
              |""".trimMargin() + _infoFormat + """
              |
              | Found:
              |""".trimMargin() + _existingFormat))
        }
        // The default texts keep their single quotes, 'Unknown' and '', because that is how the
        // DDL writes those defaults.
        val _columnsLyrics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLyrics.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("lyrics", TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("provider", TableInfo.Column("provider", "TEXT", true, 0, "'Unknown'", TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("translatedLyrics", TableInfo.Column("translatedLyrics", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("translationLanguage", TableInfo.Column("translationLanguage", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("translationMode", TableInfo.Column("translationMode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLyrics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLyrics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLyrics: TableInfo = TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics)
        val _existingLyrics: TableInfo = TableInfo.read(connection, "lyrics")
        if (!_infoLyrics.equals(_existingLyrics)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |lyrics(com.obdenix.music.db.entities.LyricsEntity).
              | Expected:
              |""".trimMargin() + _infoLyrics + """
              |
              | Found:
              |""".trimMargin() + _existingLyrics))
        }
        // Four columns with one cascading foreign key to song and one index on songId.
        val _columnsEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("playTime", TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEvent.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        val _indicesEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEvent.add(TableInfo.Index("index_event_songId", false, listOf("songId"), listOf("ASC")))
        val _infoEvent: TableInfo = TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.read(connection, "event")
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |event(com.obdenix.music.db.entities.Event).
              | Expected:
              |""".trimMargin() + _infoEvent + """
              |
              | Found:
              |""".trimMargin() + _existingEvent))
        }
        // Both foreign keys reference song but from different columns, so the set holds two
        // distinct entries.
        val _columnsRelatedSongMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRelatedSongMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRelatedSongMap.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRelatedSongMap.put("relatedSongId", TableInfo.Column("relatedSongId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRelatedSongMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRelatedSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysRelatedSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("relatedSongId"), listOf("id")))
        val _indicesRelatedSongMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRelatedSongMap.add(TableInfo.Index("index_related_song_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesRelatedSongMap.add(TableInfo.Index("index_related_song_map_relatedSongId", false, listOf("relatedSongId"), listOf("ASC")))
        val _infoRelatedSongMap: TableInfo = TableInfo("related_song_map", _columnsRelatedSongMap, _foreignKeysRelatedSongMap, _indicesRelatedSongMap)
        val _existingRelatedSongMap: TableInfo = TableInfo.read(connection, "related_song_map")
        if (!_infoRelatedSongMap.equals(_existingRelatedSongMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |related_song_map(com.obdenix.music.db.entities.RelatedSongMap).
              | Expected:
              |""".trimMargin() + _infoRelatedSongMap + """
              |
              | Found:
              |""".trimMargin() + _existingRelatedSongMap))
        }
        // Keyed by videoId, with setVideoId nullable and no default.
        val _columnsSetVideoId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSetVideoId.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSetVideoId.put("setVideoId", TableInfo.Column("setVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSetVideoId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSetVideoId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSetVideoId: TableInfo = TableInfo("set_video_id", _columnsSetVideoId, _foreignKeysSetVideoId, _indicesSetVideoId)
        val _existingSetVideoId: TableInfo = TableInfo.read(connection, "set_video_id")
        if (!_infoSetVideoId.equals(_existingSetVideoId)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |set_video_id(com.obdenix.music.db.entities.SetVideoIdEntity).
              | Expected:
              |""".trimMargin() + _infoSetVideoId + """
              |
              | Found:
              |""".trimMargin() + _existingSetVideoId))
        }
        // Positions 1, 2 and 3 put song, year and month into the key in the DDL's order. count is
        // the only non-key column.
        val _columnsPlayCount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayCount.put("song", TableInfo.Column("song", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("year", TableInfo.Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("month", TableInfo.Column("month", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayCount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayCount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayCount: TableInfo = TableInfo("playCount", _columnsPlayCount, _foreignKeysPlayCount, _indicesPlayCount)
        val _existingPlayCount: TableInfo = TableInfo.read(connection, "playCount")
        if (!_infoPlayCount.equals(_existingPlayCount)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |playCount(com.obdenix.music.db.entities.PlayCountEntity).
              | Expected:
              |""".trimMargin() + _infoPlayCount + """
              |
              | Found:
              |""".trimMargin() + _existingPlayCount))
        }
        // Seventeen columns expected. The only index is the non-unique one on trackId.
        val _columnsRecognitionHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecognitionHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("trackId", TableInfo.Column("trackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("album", TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("coverArtUrl", TableInfo.Column("coverArtUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("coverArtHqUrl", TableInfo.Column("coverArtHqUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("genre", TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("shazamUrl", TableInfo.Column("shazamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("appleMusicUrl", TableInfo.Column("appleMusicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("spotifyUrl", TableInfo.Column("spotifyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("isrc", TableInfo.Column("isrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("youtubeVideoId", TableInfo.Column("youtubeVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("recognizedAt", TableInfo.Column("recognizedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("liked", TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecognitionHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecognitionHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRecognitionHistory.add(TableInfo.Index("index_recognition_history_trackId", false, listOf("trackId"), listOf("ASC")))
        val _infoRecognitionHistory: TableInfo = TableInfo("recognition_history", _columnsRecognitionHistory, _foreignKeysRecognitionHistory, _indicesRecognitionHistory)
        val _existingRecognitionHistory: TableInfo = TableInfo.read(connection, "recognition_history")
        if (!_infoRecognitionHistory.equals(_existingRecognitionHistory)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |recognition_history(com.obdenix.music.db.entities.RecognitionHistory).
              | Expected:
              |""".trimMargin() + _infoRecognitionHistory + """
              |
              | Found:
              |""".trimMargin() + _existingRecognitionHistory))
        }
        // explicit is NOT NULL with no default here, so the live table must also lack a default
        // for it.
        val _columnsSpeedDialItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpeedDialItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("secondaryId", TableInfo.Column("secondaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedDialItem.put("createDate", TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpeedDialItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpeedDialItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpeedDialItem: TableInfo = TableInfo("speed_dial_item", _columnsSpeedDialItem, _foreignKeysSpeedDialItem, _indicesSpeedDialItem)
        val _existingSpeedDialItem: TableInfo = TableInfo.read(connection, "speed_dial_item")
        if (!_infoSpeedDialItem.equals(_existingSpeedDialItem)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |speed_dial_item(com.obdenix.music.db.entities.SpeedDialItem).
              | Expected:
              |""".trimMargin() + _infoSpeedDialItem + """
              |
              | Found:
              |""".trimMargin() + _existingSpeedDialItem))
        }
        // Nine podcast columns with id as the only key and no foreign keys or indices.
        val _columnsPodcast: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPodcast.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("author", TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("channelId", TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("libraryAddToken", TableInfo.Column("libraryAddToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("libraryRemoveToken", TableInfo.Column("libraryRemoveToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPodcast: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPodcast: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPodcast: TableInfo = TableInfo("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast)
        val _existingPodcast: TableInfo = TableInfo.read(connection, "podcast")
        if (!_infoPodcast.equals(_existingPodcast)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |podcast(com.obdenix.music.db.entities.PodcastEntity).
              | Expected:
              |""".trimMargin() + _infoPodcast + """
              |
              | Found:
              |""".trimMargin() + _existingPodcast))
        }
        // spotifyId is the key. The "0" default on isManualOverride must match DEFAULT 0 in the
        // DDL.
        val _columnsSpotifyMatch: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSpotifyMatch.put("spotifyId", TableInfo.Column("spotifyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpotifyMatch.put("youtubeId", TableInfo.Column("youtubeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpotifyMatch.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpotifyMatch.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpotifyMatch.put("matchScore", TableInfo.Column("matchScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpotifyMatch.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSpotifyMatch.put("isManualOverride", TableInfo.Column("isManualOverride", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpotifyMatch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSpotifyMatch: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpotifyMatch: TableInfo = TableInfo("spotify_match", _columnsSpotifyMatch, _foreignKeysSpotifyMatch, _indicesSpotifyMatch)
        val _existingSpotifyMatch: TableInfo = TableInfo.read(connection, "spotify_match")
        if (!_infoSpotifyMatch.equals(_existingSpotifyMatch)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |spotify_match(com.obdenix.music.db.entities.SpotifyMatchEntity).
              | Expected:
              |""".trimMargin() + _infoSpotifyMatch + """
              |
              | Found:
              |""".trimMargin() + _existingSpotifyMatch))
        }
        // youtubeId is the key. bitDepth and samplingRateKhz expect explicit NULL defaults, and
        // hires expects "0".
        val _columnsQobuzMatch: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQobuzMatch.put("youtubeId", TableInfo.Column("youtubeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQobuzMatch.put("qobuzTrackId", TableInfo.Column("qobuzTrackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQobuzMatch.put("hires", TableInfo.Column("hires", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsQobuzMatch.put("bitDepth", TableInfo.Column("bitDepth", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsQobuzMatch.put("samplingRateKhz", TableInfo.Column("samplingRateKhz", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsQobuzMatch.put("matchedAt", TableInfo.Column("matchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQobuzMatch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQobuzMatch: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQobuzMatch: TableInfo = TableInfo("qobuz_match", _columnsQobuzMatch, _foreignKeysQobuzMatch, _indicesQobuzMatch)
        val _existingQobuzMatch: TableInfo = TableInfo.read(connection, "qobuz_match")
        if (!_infoQobuzMatch.equals(_existingQobuzMatch)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |qobuz_match(com.obdenix.music.db.entities.QobuzMatchEntity).
              | Expected:
              |""".trimMargin() + _infoQobuzMatch + """
              |
              | Found:
              |""".trimMargin() + _existingQobuzMatch))
        }
        // A view is compared by name and full SQL text, so this string must equal the CREATE VIEW
        // statement in createAllTables character for character.
        val _infoSortedSongArtistMap: ViewInfo = ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        val _existingSortedSongArtistMap: ViewInfo = ViewInfo.read(connection, "sorted_song_artist_map")
        if (!_infoSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |sorted_song_artist_map(com.obdenix.music.db.entities.SortedSongArtistMap).
              | Expected:
              |""".trimMargin() + _infoSortedSongArtistMap + """
              |
              | Found:
              |""".trimMargin() + _existingSortedSongArtistMap))
        }
        // Must match the view's SQL text exactly, including the backquotes around index.
        val _infoSortedSongAlbumMap: ViewInfo = ViewInfo("sorted_song_album_map", "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        val _existingSortedSongAlbumMap: ViewInfo = ViewInfo.read(connection, "sorted_song_album_map")
        if (!_infoSortedSongAlbumMap.equals(_existingSortedSongAlbumMap)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |sorted_song_album_map(com.obdenix.music.db.entities.SortedSongAlbumMap).
              | Expected:
              |""".trimMargin() + _infoSortedSongAlbumMap + """
              |
              | Found:
              |""".trimMargin() + _existingSortedSongAlbumMap))
        }
        // The last check. Its SQL text must match the preview view's CREATE VIEW statement
        // exactly.
        val _infoPlaylistSongMapPreview: ViewInfo = ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        val _existingPlaylistSongMapPreview: ViewInfo = ViewInfo.read(connection, "playlist_song_map_preview")
        if (!_infoPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
          return RoomOpenDelegate.ValidationResult(false, ("""
              |playlist_song_map_preview(com.obdenix.music.db.entities.PlaylistSongMapPreview).
              | Expected:
              |""".trimMargin() + _infoPlaylistSongMapPreview + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistSongMapPreview))
        }
        // Reached only when all 20 tables and all 3 views matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // A new delegate object is built on each call. It keeps no state of its own between calls.
    return _openDelegate
  }

  /**
   * Lists what the tracker watches. A change to any listed table is reported to observers of that
   * table and of any view built on it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty because the schema declares no FTS tables with shadow content.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Maps each view to its base table, so an observer of sorted_song_artist_map is notified when
    // song_artist_map changes.
    _viewTables.put("sorted_song_artist_map", setOf("song_artist_map"))
    _viewTables.put("sorted_song_album_map", setOf("song_album_map"))
    _viewTables.put("playlist_song_map_preview", setOf("playlist_song_map"))
    // Names all 20 tables. Views are not listed here; they are resolved through the map above.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "recognition_history", "speed_dial_item", "podcast", "spotify_match", "qobuz_match")
  }

  /**
   * Deletes every row from the 20 listed tables while keeping the tables themselves and
   * room_master_table. Passing true tells performClear that the schema has foreign keys, so it can
   * manage their checks while rows are removed.
   */
  public override fun clearAllTables() {
    super.performClear(true, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "recognition_history", "speed_dial_item", "podcast", "spotify_match", "qobuz_match")
  }

  /**
   * Tells the database which type-converter classes each DAO needs, as reported by the DAO
   * implementations themselves, so missing converters can be detected.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DatabaseDao::class, DatabaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SpeedDialDao::class, SpeedDialDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // The set is empty because the steps in createAutoMigrations that take a spec build it
    // themselves; none is provided through the builder, so the map passed there is never read.
    return _autoMigrationSpecsSet
  }

  /**
   * Returns 36 steps, each moving the schema up by one version, from 2→3 through 37→38. Steps are
   * chosen by their start and end versions. A database at version 35 runs 35→36, 36→37 and 37→38,
   * then goes through validation. No step starts at version 1.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Each migration object is created on every call. None of them takes anything from
    // autoMigrationSpecs.
    _autoMigrations.add(InternalDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_9_10_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_10_11_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_11_12_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_12_13_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_13_14_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_14_15_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_15_16_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_16_17_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_17_18_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_18_19_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_19_20_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_20_21_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_21_22_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_22_23_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_23_24_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_24_25_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_25_26_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_26_27_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_27_28_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_28_29_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_29_30_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_30_31_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_31_32_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_32_33_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_33_34_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_34_35_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_35_36_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_36_37_Impl())
    // Ends at 38, the version passed to the delegate. Raising that version needs a matching step
    // appended here, or some other migration path to it.
    _autoMigrations.add(InternalDatabase_AutoMigration_37_38_Impl())
    // The list order does not change which step applies, since each step is identified by its
    // start and end versions.
    return _autoMigrations
  }
}
