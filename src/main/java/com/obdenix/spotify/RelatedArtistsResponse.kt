/*
 * Holds a decoded artist list, which is empty when the artists field is missing.
 */
package com.obdenix.spotify

import com.obdenix.spotify.models.SpotifyArtist
import kotlinx.serialization.Serializable

@Serializable
data class RelatedArtistsResponse(
    val artists: List<SpotifyArtist> = emptyList(),
)
