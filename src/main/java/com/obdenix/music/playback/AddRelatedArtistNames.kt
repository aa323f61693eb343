/*
 * Adds the normalized names of an artist's related artists to a set owned by the caller, logging
 * any thrown exception instead of passing it on.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import timber.log.Timber

internal suspend fun addRelatedArtistNames(
    artist: SpotifyArtist,
    allNames: MutableSet<String>,
): Any =
    try {
        // A failure returned as a Result rather than thrown adds nothing and is not logged; the
        // Any result is this Result or the logging Unit.
        Spotify.artistRelatedArtists(artist.id).onSuccess { related ->
            related.forEach { relatedArtist ->
                allNames.add(SpotifyProfileCache.normalizeArtistName(relatedArtist.name))
            }
        }
    } catch (e: Exception) {
        Timber.w(e, "SpotifyProfileCache: Failed to get related artists for ${artist.name}")
    }
