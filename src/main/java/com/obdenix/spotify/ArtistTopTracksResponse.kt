/*
 * Holds a decoded track list, which is empty when the tracks field is absent.
 */
package com.obdenix.spotify

import com.obdenix.spotify.models.SpotifyTrack
import kotlinx.serialization.Serializable

@Serializable
data class ArtistTopTracksResponse(
    val tracks: List<SpotifyTrack> = emptyList(),
)
