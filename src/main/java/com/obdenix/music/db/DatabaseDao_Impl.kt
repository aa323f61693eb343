/*
 * Implements DatabaseDao with hand-written SQL on Room's SQLiteConnection API. One-shot calls go
 * through performSuspending or performBlocking, whose flags choose read-only access and whether a
 * transaction wraps the block. Flow calls go through createFlow, which re-runs its block whenever
 * a listed table is written. Rows are mapped by column name through the top-level read functions,
 * and every Song is paired with its artists by a second query on the same connection. Parameters
 * go through bindValues, so each value list must follow the column order of its SQL.
 */
package com.obdenix.music.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdenix.music.constants.AlbumSortType
import com.obdenix.music.constants.ArtistFilter
import com.obdenix.music.constants.ArtistSortType
import com.obdenix.music.db.entities.AlbumEntity
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.LyricsEntity
import com.obdenix.music.db.entities.PodcastEntity
import com.obdenix.music.db.entities.QobuzMatchEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.db.entities.SpotifyMatchEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The class holds only the database handle. Every query opens its statement inside use, so no
 * statement outlives the call that prepared it.
 */
class DatabaseDao_Impl(
  __db: RoomDatabase,
) : DatabaseDao {
  /**
   * This handle is given to every perform and createFlow call, which take connections from it.
   */
  private val __db: RoomDatabase = __db

  /**
   * Insert first; on a primary key conflict the adapter runs the update instead. Unlike INSERT OR
   * REPLACE this never deletes the old row.
   */
  private val __upsertAdapterOfQobuzMatchEntity: EntityUpsertAdapter<QobuzMatchEntity> = EntityUpsertAdapter<QobuzMatchEntity>(object : EntityInsertAdapter<QobuzMatchEntity>() {
    // The column order here must match bindQobuzMatch, which binds positions 1 to 6 in this order.
    protected override fun createQuery(): String = "INSERT INTO `qobuz_match` (`youtubeId`,`qobuzTrackId`,`hires`,`bitDepth`,`samplingRateKhz`,`matchedAt`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: QobuzMatchEntity) {
      bindQobuzMatch(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<QobuzMatchEntity>() {
    // This sets every column to the entity's values, key included. The seventh parameter, bound
    // after the six shared ones, picks the row by the same youtubeId.
    protected override fun createQuery(): String = "UPDATE `qobuz_match` SET `youtubeId` = ?,`qobuzTrackId` = ?,`hires` = ?,`bitDepth` = ?,`samplingRateKhz` = ?,`matchedAt` = ? WHERE `youtubeId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: QobuzMatchEntity) {
      bindQobuzMatch(statement, entity)
      statement.bindText(7, entity.youtubeId)
    }
  })

  /**
   * Songs use the same insert-then-update scheme. An upsert of a known id rewrites all 29 columns
   * in place, so any value the caller leaves at its default overwrites what was stored.
   */
  private val __upsertAdapterOfSongEntity: EntityUpsertAdapter<SongEntity> = EntityUpsertAdapter<SongEntity>(object : EntityInsertAdapter<SongEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal`,`libraryAddToken`,`libraryRemoveToken`,`lyricsOffset`,`romanizeLyrics`,`isDownloaded`,`isUploaded`,`isVideo`,`isEpisode`,`localPath`,`playbackPosition`,`uploadEntityId`,`isCached`,`isrc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
      bindSong(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<SongEntity>() {
    protected override fun createQuery(): String = "UPDATE `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`explicit` = ?,`year` = ?,`date` = ?,`dateModified` = ?,`liked` = ?,`likedDate` = ?,`totalPlayTime` = ?,`inLibrary` = ?,`dateDownload` = ?,`isLocal` = ?,`libraryAddToken` = ?,`libraryRemoveToken` = ?,`lyricsOffset` = ?,`romanizeLyrics` = ?,`isDownloaded` = ?,`isUploaded` = ?,`isVideo` = ?,`isEpisode` = ?,`localPath` = ?,`playbackPosition` = ?,`uploadEntityId` = ?,`isCached` = ?,`isrc` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
      bindSong(statement, entity)
      // Parameter 30 follows the 29 bound by bindSong and selects the row by id.
      statement.bindText(30, entity.id)
    }
  })

  public override suspend fun getSongById(songId: String): Song? {
    // The song row and its artists are read in one transaction, so they belong to one state.
    return performSuspending(__db, true, true) { _connection ->
      val _song: SongEntity? = _connection.prepare("SELECT * FROM song WHERE id = ?").use { _stmt ->
        _stmt.bindText(1, songId)
        if (_stmt.step()) readSongEntity(_stmt) else null
      }
      // When there is no song, the artist query is skipped and the whole transaction yields null.
      if (_song == null) return@performSuspending null
      Song(_song, readSongArtists(_connection, songId))
    }
  }

  /**
   * Example: events of 1000 ms at timestamp 5 and 2500 ms at 9, with range [5, 9), give 1000. The
   * half-open range lets consecutive periods add up without counting an event twice. COALESCE
   * turns the NULL sum of an empty range into 0.
   */
  public override suspend fun totalPlayTime(from: Long, to: Long): Long {
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT COALESCE(SUM(playTime), 0) FROM event WHERE timestamp >= ? AND timestamp < ?").use { _stmt ->
        _stmt.bindLong(1, from)
        _stmt.bindLong(2, to)
        if (_stmt.step()) _stmt.getLong(0) else 0L
      }
    }
  }

  /**
   * Song rows are collected and the statement closed before each song's artists are queried. All
   * of this runs in one read transaction, so the ranking and the artists agree. Example: song A
   * with events of 3000 and 2000 ms and song B with 4000 ms give A (5000) then B. Events whose
   * song has no row drop out of the inner join.
   */
  public override suspend fun mostPlayedSongs(from: Long, to: Long, limit: Int): List<Song> {
    return performSuspending(__db, true, true) { _connection ->
      val _songs: MutableList<SongEntity> = mutableListOf()
      _connection.prepare("SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp >= ? AND event.timestamp < ? GROUP BY song.id ORDER BY SUM(event.playTime) DESC LIMIT ?").use { _stmt ->
        _stmt.bindLong(1, from)
        _stmt.bindLong(2, to)
        _stmt.bindLong(3, limit.toLong())
        while (_stmt.step()) {
          _songs.add(readSongEntity(_stmt))
        }
      }
      _songs.map { Song(it, readSongArtists(_connection, it.id)) }
    }
  }

  /**
   * Each event joins every artist of its song, so a 6000 ms play of a song by X and Y adds 6000 to
   * both. A song without artist links adds to no one. A single statement is run, so no transaction
   * is requested.
   */
  public override suspend fun mostPlayedArtists(from: Long, to: Long, limit: Int): List<ArtistEntity> {
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT artist.* FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = song_artist_map.artistId WHERE event.timestamp >= ? AND event.timestamp < ? GROUP BY artist.id ORDER BY SUM(event.playTime) DESC LIMIT ?").use { _stmt ->
        _stmt.bindLong(1, from)
        _stmt.bindLong(2, to)
        _stmt.bindLong(3, limit.toLong())
        val _result: MutableList<ArtistEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readArtistEntity(_stmt))
        }
        _result
      }
    }
  }

  /**
   * Returns null when no row matches. isManualOverride is stored as an integer, and any nonzero
   * value reads as true.
   */
  public override suspend fun getSpotifyMatch(spotifyId: String): SpotifyMatchEntity? {
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT * FROM spotify_match WHERE spotifyId = ?").use { _stmt ->
        _stmt.bindText(1, spotifyId)
        if (!_stmt.step()) return@use null
        SpotifyMatchEntity(
          spotifyId = _stmt.getText(getColumnIndexOrThrow(_stmt, "spotifyId")),
          youtubeId = _stmt.getText(getColumnIndexOrThrow(_stmt, "youtubeId")),
          title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
          artist = _stmt.getText(getColumnIndexOrThrow(_stmt, "artist")),
          matchScore = _stmt.getDouble(getColumnIndexOrThrow(_stmt, "matchScore")),
          cachedAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "cachedAt")),
          isManualOverride = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isManualOverride")) != 0L,
        )
      }
    }
  }

  public override suspend fun getQobuzMatch(youtubeId: String): QobuzMatchEntity? {
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT * FROM qobuz_match WHERE youtubeId = ?").use { _stmt ->
        _stmt.bindText(1, youtubeId)
        if (!_stmt.step()) return@use null
        // The nullable columns bitDepth and samplingRateKhz come back null when the stored value
        // is NULL. bitDepth is narrowed from a 64-bit integer with toInt.
        QobuzMatchEntity(
          youtubeId = _stmt.getText(getColumnIndexOrThrow(_stmt, "youtubeId")),
          qobuzTrackId = _stmt.getText(getColumnIndexOrThrow(_stmt, "qobuzTrackId")),
          hires = _stmt.flag("hires"),
          bitDepth = _stmt.longOrNull("bitDepth")?.toInt(),
          samplingRateKhz = getColumnIndexOrThrow(_stmt, "samplingRateKhz").let { if (_stmt.isNull(it)) null else _stmt.getDouble(it) },
          matchedAt = _stmt.long("matchedAt"),
        )
      }
    }
  }

  /**
   * Runs on the calling thread through performBlocking, as a write inside a transaction. The
   * adapter then chooses between insert and update.
   */
  public override fun upsertQobuzMatch(match: QobuzMatchEntity) {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfQobuzMatchEntity.upsert(_connection, match)
    }
  }

  /**
   * Deleting a youtubeId that has no row changes nothing and does not fail.
   */
  public override suspend fun deleteQobuzMatch(youtubeId: String) =
    execute("DELETE FROM qobuz_match WHERE youtubeId = ?", youtubeId)

  /**
   * A single step runs the update, and an unknown songId updates no row. Only isrc changes here,
   * while upsert rewrites the whole song row.
   */
  public override fun setSongIsrc(songId: String, isrc: String) {
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE song SET isrc = ? WHERE id = ?").use { _stmt ->
        _stmt.bindText(1, isrc)
        _stmt.bindText(2, songId)
        _stmt.step()
      }
    }
  }

  /**
   * createFlow re-runs the query on any write to the lyrics table. A change to another song's
   * lyrics therefore re-reads this id as well.
   */
  public override fun lyrics(id: String): Flow<LyricsEntity?> {
    return createFlow(__db, false, arrayOf("lyrics")) { _connection ->
      _connection.prepare("SELECT * FROM lyrics WHERE id = ?").use { _stmt ->
        _stmt.bindText(1, id)
        if (!_stmt.step()) return@use null
        LyricsEntity(
          id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
          lyrics = _stmt.getText(getColumnIndexOrThrow(_stmt, "lyrics")),
          provider = _stmt.getText(getColumnIndexOrThrow(_stmt, "provider")),
          translatedLyrics = _stmt.getText(getColumnIndexOrThrow(_stmt, "translatedLyrics")),
          translationLanguage = _stmt.getText(getColumnIndexOrThrow(_stmt, "translationLanguage")),
          translationMode = _stmt.getText(getColumnIndexOrThrow(_stmt, "translationMode")),
        )
      }
    }
  }

  /**
   * Inserts the song, or on a key conflict runs the UPDATE of all 29 columns through the adapter.
   */
  public override suspend fun upsert(song: SongEntity) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSongEntity.upsert(_connection, song)
    }
  }

  /**
   * OR IGNORE leaves an existing row untouched, so its bookmark, Spotify id and podcast flag
   * survive a re-insert. The values are bound in the listed column order.
   */
  public override suspend fun insert(artist: ArtistEntity) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("INSERT OR IGNORE INTO `artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`,`isLocal`,`isPodcastChannel`,`spotifyId`) VALUES (?,?,?,?,?,?,?,?,?)").use { _stmt ->
        bindValues(_stmt, listOf(artist.id, artist.name, artist.thumbnailUrl, artist.channelId, artist.lastUpdateTime, artist.bookmarkedAt, artist.isLocal, artist.isPodcastChannel, artist.spotifyId))
        _stmt.step()
      }
    }
  }

  /**
   * A link that conflicts with a stored key is dropped silently, and the stored row stays as it
   * was.
   */
  public override suspend fun insert(map: SongArtistMap) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)").use { _stmt ->
        bindValues(_stmt, listOf(map.songId, map.artistId, map.position))
        _stmt.step()
      }
    }
  }

  /**
   * OR REPLACE deletes the conflicting row and then inserts the new one, whereas the upsert
   * adapters update the row in place.
   */
  public override suspend fun upsertSpotifyMatch(match: SpotifyMatchEntity) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("INSERT OR REPLACE INTO `spotify_match` (`spotifyId`,`youtubeId`,`title`,`artist`,`matchScore`,`cachedAt`,`isManualOverride`) VALUES (?,?,?,?,?,?,?)").use { _stmt ->
        bindValues(_stmt, listOf(match.spotifyId, match.youtubeId, match.title, match.artist, match.matchScore, match.cachedAt, match.isManualOverride))
        _stmt.step()
      }
    }
  }

  /**
   * Ranks by the count of event rows, not by play time. A match whose YouTube song has 5 events
   * comes before one with 2, and matches with no events are left out by the inner join.
   */
  public override suspend fun spotifyIdsByLocalPlays(): List<String> {
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT spotify_match.spotifyId FROM spotify_match JOIN event ON event.songId = spotify_match.youtubeId GROUP BY spotify_match.spotifyId ORDER BY COUNT(*) DESC").use { _stmt ->
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      }
    }
  }

  /**
   * Builds one placeholder per id; for example, three ids give IN (?,?,?), bound in the
   * collection's order. Rows come back in no set order rather than in the order of ids, and an id
   * given twice yields its song once.
   */
  public override fun songsByIds(ids: Collection<String>): Flow<List<Song>> {
    return createFlow(__db, false, arrayOf("song", "song_artist_map", "artist")) { _connection ->
      readSongs(_connection, "SELECT * FROM song WHERE id IN (${ids.joinToString(",") { "?" }})", ids.toList())
    }
  }

  /**
   * Ranks by the number of event rows, not by summed play time as mostPlayedSongs does. The event
   * table is watched so that new plays re-rank the list.
   */
  public override fun songsByPlayCount(limit: Int): Flow<List<Song>> {
    return createFlow(__db, false, arrayOf("event", "song", "song_artist_map", "artist")) { _connection ->
      readSongs(_connection, "SELECT song.* FROM event JOIN song ON song.id = event.songId GROUP BY song.id ORDER BY COUNT(*) DESC LIMIT ?", listOf(limit))
    }
  }

  /**
   * inLibrary DESC puts the latest library time first. Songs with NULL inLibrary come last,
   * because SQLite sorts NULL below every value.
   */
  public override fun uploadedSongs(): Flow<List<Song>> {
    return createFlow(__db, false, arrayOf("song", "song_artist_map", "artist")) { _connection ->
      readSongs(_connection, "SELECT * FROM song WHERE isUploaded = 1 ORDER BY inLibrary DESC", emptyList())
    }
  }

  /**
   * Returns null when no row has this id.
   */
  public override fun artist(id: String): Flow<ArtistEntity?> {
    return createFlow(__db, false, arrayOf("artist")) { _connection ->
      _connection.prepare("SELECT * FROM artist WHERE id = ?").use { _stmt ->
        _stmt.bindText(1, id)
        if (_stmt.step()) readArtistEntity(_stmt) else null
      }
    }
  }

  /**
   * COLLATE NOCASE folds only ASCII letters, so titles with accented letters sort by their code
   * points.
   */
  public override fun artistSongs(artistId: String): Flow<List<Song>> {
    return createFlow(__db, false, arrayOf("song", "song_artist_map", "artist")) { _connection ->
      readSongs(_connection, "SELECT song.* FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song_artist_map.artistId = ? ORDER BY song.title COLLATE NOCASE", listOf(artistId))
    }
  }

  /**
   * Only album and album_artist_map are watched. Albums with a NULL year sort last under DESC.
   */
  public override fun artistAlbums(artistId: String): Flow<List<AlbumEntity>> {
    return createFlow(__db, false, arrayOf("album", "album_artist_map")) { _connection ->
      _connection.prepare("SELECT album.* FROM album_artist_map JOIN album ON album.id = album_artist_map.albumId WHERE album_artist_map.artistId = ? ORDER BY album.year DESC").use { _stmt ->
        _stmt.bindText(1, artistId)
        buildList { while (_stmt.step()) add(readAlbumEntity(_stmt)) }
      }
    }
  }

  /** The songs that [sql] selects (song rows, [args] bound in order), each with its artists. */
  private fun readSongs(_connection: SQLiteConnection, sql: String, args: List<Any?>): List<Song> {
    val _songs: List<SongEntity> = _connection.prepare(sql).use { _stmt ->
      bindValues(_stmt, args)
      buildList { while (_stmt.step()) add(readSongEntity(_stmt)) }
    }
    return _songs.map { Song(it, readSongArtists(_connection, it.id)) }
  }

  /**
   * The WHERE and ORDER BY fragments come only from these enum branches, so no caller text is
   * spliced into the SQL. In every order, name breaks ties.
   */
  public override fun artistsAsc(filter: ArtistFilter, sortType: ArtistSortType): Flow<List<Artist>> {
    val _where: String = when (filter) {
      ArtistFilter.LIBRARY -> "id IN (SELECT song_artist_map.artistId FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song.inLibrary IS NOT NULL)"
      ArtistFilter.BOOKMARKED -> "bookmarkedAt IS NOT NULL"
      ArtistFilter.SPOTIFY -> "spotifyId IS NOT NULL"
    }
    val _order: String = when (sortType) {
      // SQLite assigns rowids as rows are inserted, so this follows the order in which artists
      // were stored.
      ArtistSortType.CREATE_DATE -> "rowid"
      ArtistSortType.NAME -> "name COLLATE NOCASE"
      ArtistSortType.SONG_COUNT -> "(SELECT COUNT(*) FROM song_artist_map WHERE song_artist_map.artistId = artist.id)"
      // Uses each song's stored totalPlayTime rather than the event table. Songs with 4000 and
      // 1000 ms give the artist 5000, and an artist without songs gets 0 through COALESCE.
      ArtistSortType.PLAY_TIME -> "(SELECT COALESCE(SUM(song.totalPlayTime), 0) FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song_artist_map.artistId = artist.id)"
    }
    // song is watched as well, because the LIBRARY filter and the PLAY_TIME order both read it.
    return createFlow(__db, false, arrayOf("artist", "song_artist_map", "song")) { _connection ->
      readList(_connection, "SELECT * FROM artist WHERE $_where ORDER BY $_order, name") { Artist(readArtistEntity(it)) }
    }
  }

  public override fun albumsAsc(sortType: AlbumSortType): Flow<List<AlbumEntity>> {
    val _order: String = when (sortType) {
      // Uses the library time, or the bookmark time when there is none. An album with both sorts
      // by inLibrary.
      AlbumSortType.CREATE_DATE -> "COALESCE(inLibrary, bookmarkedAt)"
      AlbumSortType.NAME -> "title COLLATE NOCASE"
      AlbumSortType.YEAR -> "year"
      AlbumSortType.SONG_COUNT -> "songCount"
      AlbumSortType.LENGTH -> "duration"
    }
    // Only the album table is watched, so song changes reach these lists only after
    // syncAlbumsInLibrary writes album.
    return createFlow(__db, false, arrayOf("album")) { _connection ->
      readList(_connection, "SELECT * FROM album WHERE inLibrary IS NOT NULL OR bookmarkedAt IS NOT NULL ORDER BY $_order, title") { readAlbumEntity(it) }
    }
  }

  public override fun songsInLibrary(): Flow<List<Song>> = songsFlow("SELECT * FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary DESC")

  public override fun localSongs(): Flow<List<Song>> = songsFlow("SELECT * FROM song WHERE isLocal = 1 ORDER BY title COLLATE NOCASE")

  public override fun downloadedEpisodes(): Flow<List<Song>> = songsFlow("SELECT * FROM song WHERE isEpisode = 1 AND isDownloaded = 1")

  public override fun podcastsInLibrary(): Flow<List<PodcastEntity>> = createFlow(__db, false, arrayOf("podcast")) { _connection ->
    readList(_connection, "SELECT * FROM podcast WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt DESC") { readPodcastEntity(it) }
  }

  /**
   * Requires both the podcast flag and a bookmark. A channel whose bookmark is cleared drops out
   * even though it keeps isPodcastChannel.
   */
  public override fun podcastChannels(): Flow<List<ArtistEntity>> = createFlow(__db, false, arrayOf("artist")) { _connection ->
    readList(_connection, "SELECT * FROM artist WHERE isPodcastChannel = 1 AND bookmarkedAt IS NOT NULL ORDER BY name COLLATE NOCASE") { readArtistEntity(it) }
  }

  /**
   * readList returns every matching row; firstOrNull keeps the first one and yields null when
   * there are none.
   */
  public override suspend fun podcastById(id: String): PodcastEntity? = performSuspending(__db, true, false) { _connection ->
    readList(_connection, "SELECT * FROM podcast WHERE id = ?", id) { readPodcastEntity(it) }.firstOrNull()
  }

  /**
   * A null bookmarkedAt is bound as NULL, which clears the bookmark.
   */
  public override suspend fun setArtistBookmarkedAt(id: String, bookmarkedAt: Long?) =
    execute("UPDATE artist SET bookmarkedAt = ? WHERE id = ?", bookmarkedAt, id)

  public override suspend fun setPodcastBookmarkedAt(id: String, bookmarkedAt: Long?) =
    execute("UPDATE podcast SET bookmarkedAt = ? WHERE id = ?", bookmarkedAt, id)

  /**
   * The Boolean is bound as 1 or 0 through bindValues.
   */
  public override suspend fun setSongDownloaded(songId: String, downloaded: Boolean) =
    execute("UPDATE song SET isDownloaded = ? WHERE id = ?", downloaded, songId)

  /**
   * MIN skips NULLs. Library songs at 500 and 300 plus one song not in the library give 300. An
   * album with no library songs, or with no songs at all, gets NULL, and every album row is
   * rewritten.
   */
  public override suspend fun syncAlbumsInLibrary() =
    execute("UPDATE album SET inLibrary = (SELECT MIN(song.inLibrary) FROM song WHERE song.albumId = album.id)")

  /**
   * An artist is kept if any one of these holds: a bookmark, a Spotify id, the podcast flag, a
   * song link or an album link. Only the current maps are consulted, so this is meant to run after
   * songs or links are removed.
   */
  public override suspend fun deleteUnusedArtists() =
    execute("DELETE FROM artist WHERE bookmarkedAt IS NULL AND spotifyId IS NULL AND isPodcastChannel = 0 AND id NOT IN (SELECT artistId FROM song_artist_map) AND id NOT IN (SELECT artistId FROM album_artist_map)")

  /**
   * COALESCE keeps an earlier bookmark. With now = 200, a channel bookmarked at 100 stays at 100,
   * and one with no bookmark gets 200. Channels of podcasts that are no longer saved are left
   * unchanged.
   */
  public override suspend fun syncPodcastChannels(now: Long) =
    execute("UPDATE artist SET isPodcastChannel = 1, bookmarkedAt = COALESCE(bookmarkedAt, ?) WHERE id IN (SELECT channelId FROM podcast WHERE bookmarkedAt IS NOT NULL)", now)

  /** Songs that [sql] selects, each with its artists, read in one transaction. */
  private fun songsFlow(sql: String): Flow<List<Song>> =
    createFlow(__db, true, arrayOf("song", "song_artist_map", "artist")) { _connection -> readSongs(_connection, sql, emptyList()) }

  /**
   * The vararg arguments are bound from position 1. read is called once per row while the
   * statement is positioned on that row.
   */
  private fun <T> readList(connection: SQLiteConnection, sql: String, vararg args: Any?, read: (SQLiteStatement) -> T): List<T> =
    connection.prepare(sql).use { _stmt ->
      bindValues(_stmt, args.toList())
      val _result: MutableList<T> = mutableListOf()
      while (_stmt.step()) {
        _result.add(read(_stmt))
      }
      _result
    }

  /**
   * Every single-statement write goes through here: one step inside a write transaction. An UPDATE
   * or DELETE that matches no row succeeds without changing anything.
   */
  private suspend fun execute(sql: String, vararg args: Any?) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(sql).use { _stmt ->
        bindValues(_stmt, args.toList())
        _stmt.step()
      }
    }
  }

  /**
   * The 29 values must follow the column order of both song queries. The update's 30th parameter
   * is bound after these.
   */
  private fun bindSong(statement: SQLiteStatement, entity: SongEntity) {
    bindValues(statement, listOf(
      entity.id, entity.title, entity.duration, entity.thumbnailUrl, entity.albumId, entity.albumName, entity.explicit,
      entity.year, entity.date, entity.dateModified, entity.liked, entity.likedDate, entity.totalPlayTime, entity.inLibrary,
      entity.dateDownload, entity.isLocal, entity.libraryAddToken, entity.libraryRemoveToken, entity.lyricsOffset,
      entity.romanizeLyrics, entity.isDownloaded, entity.isUploaded, entity.isVideo, entity.isEpisode, entity.localPath,
      entity.playbackPosition, entity.uploadEntityId, entity.isCached, entity.isrc,
    ))
  }

  /** Binds [values] to parameters 1, 2, ...: text, 0/1 flags, integers or NULL. */
  private fun bindValues(statement: SQLiteStatement, values: List<Any?>) {
    // Parameter indexes are 1-based, hence _i + 1. For example, listOf("a", null, true, 7) binds
    // text, NULL, 1 and 7 at positions 1 to 4. Any other type, such as Float, throws
    // IllegalStateException through error.
    values.forEachIndexed { _i, _value ->
      when (_value) {
        null -> statement.bindNull(_i + 1)
        is String -> statement.bindText(_i + 1, _value)
        is Boolean -> statement.bindLong(_i + 1, if (_value) 1L else 0L)
        is Int -> statement.bindLong(_i + 1, _value.toLong())
        is Long -> statement.bindLong(_i + 1, _value)
        is Double -> statement.bindDouble(_i + 1, _value)
        else -> error("Cannot bind ${_value::class}")
      }
    }
  }

  /**
   * Positions 1 to 6 follow the insert's column list and the update's SET list. The nullable
   * bitDepth and samplingRateKhz are bound as NULL when absent.
   */
  private fun bindQobuzMatch(statement: SQLiteStatement, entity: QobuzMatchEntity) {
    statement.bindText(1, entity.youtubeId)
    statement.bindText(2, entity.qobuzTrackId)
    statement.bindLong(3, if (entity.hires) 1L else 0L)
    val _bitDepth: Int? = entity.bitDepth
    if (_bitDepth == null) statement.bindNull(4) else statement.bindLong(4, _bitDepth.toLong())
    val _samplingRateKhz: Double? = entity.samplingRateKhz
    if (_samplingRateKhz == null) statement.bindNull(5) else statement.bindDouble(5, _samplingRateKhz)
    statement.bindLong(6, entity.matchedAt)
  }

  public companion object {
    /**
     * Tells Room which type converters this DAO needs, and it needs none.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/** The song's artists in position order. */
private fun readSongArtists(connection: SQLiteConnection, songId: String): List<ArtistEntity> {
  // Reads from sorted_song_artist_map ordered by position, so artists come back in their stored
  // order. Columns are read by name from artist.*, and a song with no links gives an empty list.
  val _artists: MutableList<ArtistEntity> = mutableListOf()
  connection.prepare("SELECT artist.* FROM sorted_song_artist_map JOIN artist ON artist.id = sorted_song_artist_map.artistId WHERE sorted_song_artist_map.songId = ? ORDER BY sorted_song_artist_map.position").use { _stmt ->
    _stmt.bindText(1, songId)
    while (_stmt.step()) {
      _artists.add(readArtistEntity(_stmt))
    }
  }
  return _artists
}

/**
 * Columns are looked up by name, so the column order of SELECT * does not matter. A missing column
 * makes getColumnIndexOrThrow throw.
 */
private fun SQLiteStatement.textOrNull(name: String): String? {
  val _index: Int = getColumnIndexOrThrow(this, name)
  return if (isNull(_index)) null else getText(_index)
}

private fun SQLiteStatement.longOrNull(name: String): Long? {
  val _index: Int = getColumnIndexOrThrow(this, name)
  return if (isNull(_index)) null else getLong(_index)
}

/**
 * For integer columns read as non-null; flag and the Int readers build on it.
 */
private fun SQLiteStatement.long(name: String): Long = getLong(getColumnIndexOrThrow(this, name))

/**
 * Any nonzero integer reads as true, matching the 1 or 0 that bindValues writes.
 */
private fun SQLiteStatement.flag(name: String): Boolean = long(name) != 0L

/**
 * Reads every song column by name. duration and lyricsOffset are narrowed from 64-bit to Int with
 * toInt, and id and title are read with getText as non-null.
 */
private fun readSongEntity(s: SQLiteStatement): SongEntity = SongEntity(
  id = s.getText(getColumnIndexOrThrow(s, "id")),
  title = s.getText(getColumnIndexOrThrow(s, "title")),
  duration = s.long("duration").toInt(),
  thumbnailUrl = s.textOrNull("thumbnailUrl"),
  albumId = s.textOrNull("albumId"),
  albumName = s.textOrNull("albumName"),
  explicit = s.flag("explicit"),
  year = s.longOrNull("year")?.toInt(),
  date = s.longOrNull("date"),
  dateModified = s.longOrNull("dateModified"),
  liked = s.flag("liked"),
  likedDate = s.longOrNull("likedDate"),
  totalPlayTime = s.long("totalPlayTime"),
  inLibrary = s.longOrNull("inLibrary"),
  dateDownload = s.longOrNull("dateDownload"),
  isLocal = s.flag("isLocal"),
  libraryAddToken = s.textOrNull("libraryAddToken"),
  libraryRemoveToken = s.textOrNull("libraryRemoveToken"),
  lyricsOffset = s.long("lyricsOffset").toInt(),
  romanizeLyrics = s.flag("romanizeLyrics"),
  isDownloaded = s.flag("isDownloaded"),
  isUploaded = s.flag("isUploaded"),
  isVideo = s.flag("isVideo"),
  isEpisode = s.flag("isEpisode"),
  localPath = s.textOrNull("localPath"),
  playbackPosition = s.longOrNull("playbackPosition"),
  uploadEntityId = s.textOrNull("uploadEntityId"),
  isCached = s.flag("isCached"),
  isrc = s.textOrNull("isrc"),
)

/**
 * Reads the same nine columns that insert(artist) writes.
 */
private fun readArtistEntity(s: SQLiteStatement): ArtistEntity = ArtistEntity(
  id = s.getText(getColumnIndexOrThrow(s, "id")),
  name = s.getText(getColumnIndexOrThrow(s, "name")),
  thumbnailUrl = s.textOrNull("thumbnailUrl"),
  channelId = s.textOrNull("channelId"),
  lastUpdateTime = s.long("lastUpdateTime"),
  bookmarkedAt = s.longOrNull("bookmarkedAt"),
  isLocal = s.flag("isLocal"),
  isPodcastChannel = s.flag("isPodcastChannel"),
  spotifyId = s.textOrNull("spotifyId"),
)

/**
 * year and themeColor are narrowed to Int when present. songCount and duration are read as
 * non-null integers.
 */
private fun readAlbumEntity(s: SQLiteStatement): AlbumEntity = AlbumEntity(
  id = s.getText(getColumnIndexOrThrow(s, "id")),
  playlistId = s.textOrNull("playlistId"),
  title = s.getText(getColumnIndexOrThrow(s, "title")),
  year = s.longOrNull("year")?.toInt(),
  thumbnailUrl = s.textOrNull("thumbnailUrl"),
  themeColor = s.longOrNull("themeColor")?.toInt(),
  songCount = s.long("songCount").toInt(),
  duration = s.long("duration").toInt(),
  explicit = s.flag("explicit"),
  lastUpdateTime = s.long("lastUpdateTime"),
  bookmarkedAt = s.longOrNull("bookmarkedAt"),
  likedDate = s.longOrNull("likedDate"),
  inLibrary = s.longOrNull("inLibrary"),
  isLocal = s.flag("isLocal"),
  isUploaded = s.flag("isUploaded"),
)

/**
 * Reads podcast rows by column name; used by podcastsInLibrary and podcastById.
 */
private fun readPodcastEntity(s: SQLiteStatement): PodcastEntity = PodcastEntity(
  id = s.getText(getColumnIndexOrThrow(s, "id")),
  title = s.getText(getColumnIndexOrThrow(s, "title")),
  author = s.textOrNull("author"),
  thumbnailUrl = s.textOrNull("thumbnailUrl"),
  channelId = s.textOrNull("channelId"),
  bookmarkedAt = s.longOrNull("bookmarkedAt"),
  lastUpdateTime = s.long("lastUpdateTime"),
  libraryAddToken = s.textOrNull("libraryAddToken"),
  libraryRemoveToken = s.textOrNull("libraryRemoveToken"),
)
