/*
 * Serializable classes the Spotify client decodes replies into with its lenient Json. Properties
 * with defaults accept absent values, while id and name without defaults make decoding throw when
 * the reply lacks them. SpotifyPaging is generic, so one class carries pages of tracks, artists,
 * albums, playlists, library items and track entries. SpotifyTrackEntry wraps a track the service
 * may send as null.
 */
package com.obdenix.spotify.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Web API objects, with the fields the app reads; every other field is ignored. */
@Serializable
data class SpotifyImage(val url: String, val height: Int? = null, val width: Int? = null)

/**
 * Only name is required; an artist given without an id takes the default.
 */
@Serializable
data class SpotifySimpleArtist(val id: String = "", val name: String)

/**
 * Unlike SpotifySimpleArtist, id has no default here, so an artist object without it fails
 * decoding.
 */
@Serializable
data class SpotifyArtist(
    val id: String,
    val name: String,
    val images: List<SpotifyImage> = emptyList(),
)

@Serializable
data class SpotifyAlbum(
    val id: String = "",
    val name: String,
    val images: List<SpotifyImage> = emptyList(),
)

/** A track; local files come without an id, which reads as "". */
@Serializable
data class SpotifyTrack(
    val id: String = "",
    val name: String,
    val artists: List<SpotifySimpleArtist> = emptyList(),
    val album: SpotifyAlbum? = null,
    @SerialName("duration_ms") val durationMs: Int = 0,
    val uri: String? = null,
)

/** One page of a list; [next] is null on the last page. */
@Serializable
data class SpotifyPaging<T>(
    val items: List<T> = emptyList(),
    val total: Int = 0,
    val offset: Int = 0,
    val next: String? = null,
)

/** An entry of a playlist's tracks or of the saved tracks. */
@Serializable
data class SpotifyTrackEntry(val track: SpotifyTrack? = null)

/**
 * id is required; a user without a display name reads as null.
 */
@Serializable
data class SpotifyUser(val id: String, @SerialName("display_name") val displayName: String? = null)
