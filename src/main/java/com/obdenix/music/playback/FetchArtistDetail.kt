/*
 * Fetches one artist's full record and pairs it with the caller's index, so results finished out
 * of order can be put back in place.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import timber.log.Timber

internal suspend fun fetchArtistDetail(
    artist: SpotifyArtist,
    idx: Int,
): Pair<Int, SpotifyArtist?> {
    return try {
        val detailResult = Spotify.artist(artist.id)
        // getOrNull turns a failed Result into null, so both failure paths give the same shape.
        idx to detailResult.getOrNull()
    } catch (e: Exception) {
        Timber.w(e, "SpotifyProfileCache: Failed to fetch images for artist ${artist.id}")
        idx to null
    }
}
