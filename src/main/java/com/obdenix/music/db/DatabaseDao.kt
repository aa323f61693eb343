package com.obdenix.music.db

import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.LyricsEntity
import com.obdenix.music.db.entities.QobuzMatchEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.db.entities.SpotifyMatchEntity
import kotlinx.coroutines.flow.Flow

/** Queries of the main DAO; [DatabaseDao_Impl] implements them by hand. */
interface DatabaseDao {
    /** The song with its artists (in position order), or null when no row has this id. */
    suspend fun getSongById(songId: String): Song?

    suspend fun getSpotifyMatch(spotifyId: String): SpotifyMatchEntity?

    /** Inserts the match, or updates the row already stored for its youtubeId. Blocking. */
    fun upsertQobuzMatch(match: QobuzMatchEntity)

    /** Blocking. */
    fun setSongIsrc(songId: String, isrc: String)

    /** Summed play time (ms) of the events with [from] <= timestamp < [to]. */
    suspend fun totalPlayTime(from: Long, to: Long): Long

    /** Songs (with their artists) by the summed play time of their events in [from, to), most first. */
    suspend fun mostPlayedSongs(from: Long, to: Long, limit: Int): List<Song>

    /** Artists by the summed play time of their songs' events in [from, to), most first. */
    suspend fun mostPlayedArtists(from: Long, to: Long, limit: Int): List<ArtistEntity>

    /** The lyrics row of a song, re-read whenever the lyrics table changes; null when none. */
    fun lyrics(id: String): Flow<LyricsEntity?>

    /** Inserts the song, or updates every column of the row already stored for its id. */
    suspend fun upsert(song: SongEntity)

    /** Inserts the artist unless a row has its id. */
    suspend fun insert(artist: ArtistEntity)

    /** Inserts the song-artist link unless it exists. */
    suspend fun insert(map: SongArtistMap)
}
