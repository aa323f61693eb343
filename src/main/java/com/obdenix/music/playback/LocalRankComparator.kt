/*
 * Orders tracks by ascending rank, looked up by track id in the given map.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.models.SpotifyTrack

// Tracks without a local rank sort last.
internal class LocalRankComparator(private val localRank: Map<String, Int>) : Comparator<SpotifyTrack> {
    override fun compare(a: SpotifyTrack, b: SpotifyTrack): Int {
        // An id missing from the map gets Int.MAX_VALUE, and compareTo rather than subtraction
        // keeps that from overflowing.
        val rankA = localRank[a.id] ?: Int.MAX_VALUE
        val rankB = localRank[b.id] ?: Int.MAX_VALUE
        return rankA.compareTo(rankB)
    }
}
