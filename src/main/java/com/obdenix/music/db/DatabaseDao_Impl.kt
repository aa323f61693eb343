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
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.LyricsEntity
import com.obdenix.music.db.entities.QobuzMatchEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.db.entities.SpotifyMatchEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class DatabaseDao_Impl(
  __db: RoomDatabase,
) : DatabaseDao {
  private val __db: RoomDatabase = __db

  /**
   * Insert first; on a primary key conflict the adapter runs the update instead. Unlike INSERT OR
   * REPLACE this never deletes the old row.
   */
  private val __upsertAdapterOfQobuzMatchEntity: EntityUpsertAdapter<QobuzMatchEntity> = EntityUpsertAdapter<QobuzMatchEntity>(object : EntityInsertAdapter<QobuzMatchEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `qobuz_match` (`youtubeId`,`qobuzTrackId`,`hires`,`bitDepth`,`samplingRateKhz`,`matchedAt`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: QobuzMatchEntity) {
      bindQobuzMatch(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<QobuzMatchEntity>() {
    protected override fun createQuery(): String = "UPDATE `qobuz_match` SET `youtubeId` = ?,`qobuzTrackId` = ?,`hires` = ?,`bitDepth` = ?,`samplingRateKhz` = ?,`matchedAt` = ? WHERE `youtubeId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: QobuzMatchEntity) {
      bindQobuzMatch(statement, entity)
      statement.bindText(7, entity.youtubeId)
    }
  })

  private val __upsertAdapterOfSongEntity: EntityUpsertAdapter<SongEntity> = EntityUpsertAdapter<SongEntity>(object : EntityInsertAdapter<SongEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal`,`libraryAddToken`,`libraryRemoveToken`,`lyricsOffset`,`romanizeLyrics`,`isDownloaded`,`isUploaded`,`isVideo`,`isEpisode`,`localPath`,`playbackPosition`,`uploadEntityId`,`isCached`,`isrc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
      bindSong(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<SongEntity>() {
    protected override fun createQuery(): String = "UPDATE `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`explicit` = ?,`year` = ?,`date` = ?,`dateModified` = ?,`liked` = ?,`likedDate` = ?,`totalPlayTime` = ?,`inLibrary` = ?,`dateDownload` = ?,`isLocal` = ?,`libraryAddToken` = ?,`libraryRemoveToken` = ?,`lyricsOffset` = ?,`romanizeLyrics` = ?,`isDownloaded` = ?,`isUploaded` = ?,`isVideo` = ?,`isEpisode` = ?,`localPath` = ?,`playbackPosition` = ?,`uploadEntityId` = ?,`isCached` = ?,`isrc` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
      bindSong(statement, entity)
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
      if (_song == null) return@performSuspending null
      Song(_song, readSongArtists(_connection, songId))
    }
  }

  public override suspend fun totalPlayTime(from: Long, to: Long): Long {
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT COALESCE(SUM(playTime), 0) FROM event WHERE timestamp >= ? AND timestamp < ?").use { _stmt ->
        _stmt.bindLong(1, from)
        _stmt.bindLong(2, to)
        if (_stmt.step()) _stmt.getLong(0) else 0L
      }
    }
  }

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

  public override fun upsertQobuzMatch(match: QobuzMatchEntity) {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfQobuzMatchEntity.upsert(_connection, match)
    }
  }

  public override fun setSongIsrc(songId: String, isrc: String) {
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE song SET isrc = ? WHERE id = ?").use { _stmt ->
        _stmt.bindText(1, isrc)
        _stmt.bindText(2, songId)
        _stmt.step()
      }
    }
  }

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

  public override suspend fun upsert(song: SongEntity) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSongEntity.upsert(_connection, song)
    }
  }

  public override suspend fun insert(artist: ArtistEntity) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("INSERT OR IGNORE INTO `artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`,`isLocal`,`isPodcastChannel`,`spotifyId`) VALUES (?,?,?,?,?,?,?,?,?)").use { _stmt ->
        bindValues(_stmt, listOf(artist.id, artist.name, artist.thumbnailUrl, artist.channelId, artist.lastUpdateTime, artist.bookmarkedAt, artist.isLocal, artist.isPodcastChannel, artist.spotifyId))
        _stmt.step()
      }
    }
  }

  public override suspend fun insert(map: SongArtistMap) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)").use { _stmt ->
        bindValues(_stmt, listOf(map.songId, map.artistId, map.position))
        _stmt.step()
      }
    }
  }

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
    values.forEachIndexed { _i, _value ->
      when (_value) {
        null -> statement.bindNull(_i + 1)
        is String -> statement.bindText(_i + 1, _value)
        is Boolean -> statement.bindLong(_i + 1, if (_value) 1L else 0L)
        is Int -> statement.bindLong(_i + 1, _value.toLong())
        is Long -> statement.bindLong(_i + 1, _value)
        else -> error("Cannot bind ${_value::class}")
      }
    }
  }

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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/** The song's artists in position order. */
private fun readSongArtists(connection: SQLiteConnection, songId: String): List<ArtistEntity> {
  val _artists: MutableList<ArtistEntity> = mutableListOf()
  connection.prepare("SELECT artist.* FROM sorted_song_artist_map JOIN artist ON artist.id = sorted_song_artist_map.artistId WHERE sorted_song_artist_map.songId = ? ORDER BY sorted_song_artist_map.position").use { _stmt ->
    _stmt.bindText(1, songId)
    while (_stmt.step()) {
      _artists.add(readArtistEntity(_stmt))
    }
  }
  return _artists
}

private fun SQLiteStatement.textOrNull(name: String): String? {
  val _index: Int = getColumnIndexOrThrow(this, name)
  return if (isNull(_index)) null else getText(_index)
}

private fun SQLiteStatement.longOrNull(name: String): Long? {
  val _index: Int = getColumnIndexOrThrow(this, name)
  return if (isNull(_index)) null else getLong(_index)
}

private fun SQLiteStatement.long(name: String): Long = getLong(getColumnIndexOrThrow(this, name))

private fun SQLiteStatement.flag(name: String): Boolean = long(name) != 0L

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
