package com.obdenix.spotify.models

import kotlinx.serialization.Serializable

/** A Spotify playlist as the Web API lists it; [uri] may be absent. */
@Serializable
data class SpotifyPlaylist(
    val id: String,
    val name: String,
    val uri: String? = null,
)
