/*
 * Declares the main data-access API for songs, artists, albums, podcasts, lyrics, play events and
 * the Spotify and Qobuz match caches. Suspend methods read or write once, and methods returning
 * Flow keep emitting fresh results as their tables change. The blocking methods must be called off
 * the main thread by the caller. A few methods have bodies here: they take an ascending query and
 * apply the caller's direction on top, so the SQL only ever sorts one way.
 */
package com.obdenix.music.db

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
import com.obdenix.music.extensions.reversed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Queries of the main DAO; [DatabaseDao_Impl] implements them by hand. */
interface DatabaseDao {
    /** The song with its artists (in position order), or null when no row has this id. */
    suspend fun getSongById(songId: String): Song?

    suspend fun getSpotifyMatch(spotifyId: String): SpotifyMatchEntity?

    suspend fun getQobuzMatch(youtubeId: String): QobuzMatchEntity?

    /** Inserts the match, or updates the row already stored for its youtubeId. Blocking. */
    fun upsertQobuzMatch(match: QobuzMatchEntity)

    /** Forgets the Qobuz match stored for [youtubeId]. */
    suspend fun deleteQobuzMatch(youtubeId: String)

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

    /** Inserts the match, replacing the row stored for its spotifyId. */
    suspend fun upsertSpotifyMatch(match: SpotifyMatchEntity)

    /** Spotify ids of the matched tracks, the most played (by local play events) first. */
    suspend fun spotifyIdsByLocalPlays(): List<String>

    /** The [filter]'s artists in ascending [sortType] order. */
    fun artistsAsc(filter: ArtistFilter, sortType: ArtistSortType): Flow<List<Artist>>

    /** The library's artists (of songs in the library), the bookmarked YouTube and local ones, or the Spotify ones. */
    fun artists(filter: ArtistFilter, sortType: ArtistSortType, descending: Boolean): Flow<List<Artist>> =
        when (filter) {
            // Each filter wraps the same ascending query in its own flow type, together with the
            // descending flag. Because `when` is used as an expression over the enum, a new
            // ArtistFilter constant will not compile until it gets a branch here.
            ArtistFilter.LIBRARY -> ArtistsFlow(artistsAsc(filter, sortType), descending)
            ArtistFilter.BOOKMARKED -> ArtistsBookmarkedFlow(artistsAsc(filter, sortType), descending)
            ArtistFilter.SPOTIFY -> ArtistsSpotifyFlow(artistsAsc(filter, sortType), descending)
        }

    /** Albums in the library or bookmarked, in ascending [sortType] order. */
    fun albumsAsc(sortType: AlbumSortType): Flow<List<AlbumEntity>>

    /**
     * Each emitted ascending list is passed through the reversed extension with the descending
     * flag. The sort key is therefore chosen in SQL, and only the direction is chosen here, once
     * per emission.
     */
    fun albums(sortType: AlbumSortType, descending: Boolean): Flow<List<AlbumEntity>> =
        albumsAsc(sortType).map { it.reversed(descending) }

    /** Songs in the library, the latest added first. */
    fun songsInLibrary(): Flow<List<Song>>

    /** Songs read from the device's files, by title. */
    fun localSongs(): Flow<List<Song>>

    /** Podcast episodes that are downloaded, in no set order. */
    fun downloadedEpisodes(): Flow<List<Song>>

    /** Downloaded episodes by title, compared with the locale's collator. */
    fun downloadedPodcastEpisodes(): Flow<List<Song>> = DownloadedPodcastEpisodesFlow(downloadedEpisodes())

    /** Saved podcasts, the latest saved first. */
    fun podcastsInLibrary(): Flow<List<PodcastEntity>>

    /** Subscribed podcast channels, by name. */
    fun podcastChannels(): Flow<List<ArtistEntity>>

    /**
     * One-shot read that returns null when no podcast has this id.
     */
    suspend fun podcastById(id: String): PodcastEntity?

    /** Bookmarks the artist at [bookmarkedAt], or removes its bookmark when null. */
    suspend fun setArtistBookmarkedAt(id: String, bookmarkedAt: Long?)

    /** Saves the podcast in the library at [bookmarkedAt], or removes it when null. */
    suspend fun setPodcastBookmarkedAt(id: String, bookmarkedAt: Long?)

    /** Marks the song downloaded into the download cache, or not. */
    suspend fun setSongDownloaded(songId: String, downloaded: Boolean)

    /** Puts each album in the library from the time its first song was, or takes it out when none of its songs is. */
    suspend fun syncAlbumsInLibrary()

    /** Deletes the artists that no song or album names and that are not bookmarked, Spotify-linked or podcast channels. */
    suspend fun deleteUnusedArtists()

    /** Makes the channels of saved podcasts subscribed podcast channels, subscribed at [now] unless they were. */
    suspend fun syncPodcastChannels(now: Long)

    /** The songs among [ids] that have a row, with their artists. */
    fun songsByIds(ids: Collection<String>): Flow<List<Song>>

    /** The [limit] songs with the most plays (rows of `event`), most played first. */
    fun songsByPlayCount(limit: Int): Flow<List<Song>>

    /** The songs the user uploaded, the latest first. */
    fun uploadedSongs(): Flow<List<Song>>

    /**
     * The artist row for this id, re-read on every write to the artist table. It is null when no
     * row has the id.
     */
    fun artist(id: String): Flow<ArtistEntity?>

    /** The artist's songs by title. */
    fun artistSongs(artistId: String): Flow<List<Song>>

    /** The artist's albums, the latest year first. */
    fun artistAlbums(artistId: String): Flow<List<AlbumEntity>>
}
