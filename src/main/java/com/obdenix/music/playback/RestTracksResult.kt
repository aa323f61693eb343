/*
 * Requests up to 50 top tracks for the short_term range, returning Spotify's Result as is.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyPaging
import com.obdenix.spotify.models.SpotifyTrack

internal suspend fun restTracksResult(): Result<SpotifyPaging<SpotifyTrack>> =
    Spotify.topTracks(timeRange = "short_term", limit = 50)
