/*
 * Requests up to 50 top artists for the medium_term range, returning Spotify's Result as is.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import com.obdenix.spotify.models.SpotifyPaging

internal suspend fun restArtistsResult(): Result<SpotifyPaging<SpotifyArtist>> =
    Spotify.topArtists(timeRange = "medium_term", limit = 50)
