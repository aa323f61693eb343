/*
 * Wraps a paged album listing, which decodes as null when the field is absent.
 */
package com.obdenix.spotify

import com.obdenix.spotify.models.SpotifyAlbum
import com.obdenix.spotify.models.SpotifyPaging
import kotlinx.serialization.Serializable

@Serializable
data class NewReleasesResponse(
    val albums: SpotifyPaging<SpotifyAlbum>? = null,
)
