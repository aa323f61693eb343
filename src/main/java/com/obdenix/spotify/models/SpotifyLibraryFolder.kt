/*
 * Serializable library folder record whose child count defaults to zero when absent.
 */
package com.obdenix.spotify.models

import kotlinx.serialization.Serializable

@Serializable
data class SpotifyLibraryFolder(
    val uri: String,
    val name: String,
    val totalChildren: Int = 0,
)
