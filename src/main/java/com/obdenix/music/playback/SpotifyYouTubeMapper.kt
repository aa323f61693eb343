/*
 * Matches tracks between Spotify and YouTube by scoring search results on title words, artist
 * words and length, and accepts a best score only if it is at least 0.6. resolveToMediaItem reads
 * stored matches first and saves each new automatic match. overrideMatch saves a manual match with
 * a score of 1.0. resolveToSpotifyUri searches the other way and saves nothing.
 */
package com.obdenix.music.playback

import androidx.media3.common.MediaItem
import com.obdenix.innertube.YouTube
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.db.entities.SpotifyMatchEntity
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyTrack
import kotlin.math.abs

/**
 * Maps Spotify tracks to YouTube songs and back. A track's match is kept in `spotify_match`; once
 * stored it is reused, and a manual override replaces it.
 */
class SpotifyYouTubeMapper(private val database: MusicDatabase) {
    /** The track as a queue item of its YouTube match, found by search when none is stored; null when none fits. */
    suspend fun resolveToMediaItem(track: SpotifyTrack): MediaItem? {
        if (track.id.isEmpty()) return null
        val artist = track.artists.joinToString { it.name }
        // A stored match is reused whatever its score.
        val match = database.getSpotifyMatch(track.id) ?: run {
            // Whole seconds, truncated: 215999 ms gives 215.
            val seconds = track.durationMs / 1000
            // A search on the title alone runs only when the artist and title search finds
            // nothing.
            val candidates = YouTube.search("$artist ${track.name}").getOrNull().orEmpty()
                .ifEmpty { YouTube.search(track.name).getOrNull().orEmpty() }
            // If the best score is below 0.6 nothing is stored, so the next call searches again.
            val (song, score) = candidates
                .map { it to score(track.name, artist, seconds, it.title, it.artists.joinToString { a -> a.name }, it.duration) }
                .maxByOrNull { it.second }?.takeIf { it.second >= MIN_SCORE } ?: return null
            SpotifyMatchEntity(track.id, song.id, song.title, song.artists.joinToString { it.name }, score)
                .also { database.upsertSpotifyMatch(it) }
        }
        // The item carries the stored title and artist and the Spotify length, under a single
        // artist row whose id is empty.
        return Song(
            SongEntity(id = match.youtubeId, title = match.title, duration = track.durationMs / 1000),
            listOf(ArtistEntity(id = "", name = match.artist)),
        ).toMediaItem()
    }

    /** Stores the user's pick as the track's match; automatic matching no longer replaces it. */
    suspend fun overrideMatch(spotifyId: String, youtubeId: String, title: String, artist: String) =
        database.upsertSpotifyMatch(SpotifyMatchEntity(spotifyId, youtubeId, title, artist, matchScore = 1.0, isManualOverride = true))

    /** The `spotify:track:` URI of the Spotify track that best fits the YouTube song; null when none does. */
    suspend fun resolveToSpotifyUri(youtubeId: String, title: String, artist: String, durationSec: Int): String? =
        Spotify.searchTracks("$artist $title").getOrNull()?.items.orEmpty()
            .filter { it.id.isNotEmpty() }
            .map { it to score(title, artist, durationSec, it.name, it.artists.joinToString { a -> a.name }, it.durationMs / 1000) }
            .maxByOrNull { it.second }?.takeIf { it.second >= MIN_SCORE }
            ?.let { (track, _) -> track.uri ?: "spotify:track:${track.id}" }

    /**
     * How well a candidate fits, from 0 to 1: the titles' shared words over all their words (half),
     * whether the artists share a word (0.3), and how near its length is (0.2, full within 3 s, none past 30 s).
     */
    private fun score(title: String, artist: String, seconds: Int, candTitle: String, candArtist: String, candSeconds: Int?): Double {
        val titleWords = words(title)
        val candWords = words(candTitle)
        // coerceAtLeast(1) makes two titles without words score 0 instead of dividing by zero.
        val titleScore = (titleWords intersect candWords).size.toDouble() / (titleWords union candWords).size.coerceAtLeast(1)
        val artistScore = if ((words(artist) intersect words(candArtist)).isNotEmpty()) 1.0 else 0.0
        // Lengths of 200 s and 210 s differ by 10; 10 minus 3 is 7, and 1 - 7/27 ≈ 0.74. An
        // unknown length scores 0.5. "Hello" against "Hello (Official Video)" with a shared artist
        // gives 0.5·(1/3) + 0.3 + 0.2·0.74 ≈ 0.61, which passes the 0.6 threshold.
        val durationScore = if (candSeconds == null || seconds <= 0) 0.5 else (1 - (abs(candSeconds - seconds) - 3).coerceAtLeast(0) / 27.0).coerceAtLeast(0.0)
        return 0.5 * titleScore + 0.3 * artistScore + 0.2 * durationScore
    }

    /**
     * Uses the artist normalizer, so punctuation splits words: "don't" becomes "don" and "t".
     */
    private fun words(text: String) = SpotifyProfileCache.normalizeArtistName(text).split(' ').filter { it.isNotEmpty() }.toSet()

    private companion object {
        const val MIN_SCORE = 0.6
    }
}
