/*
 * Sealed serializable union of folder and playlist entries, each exposing a uri.
 */
package com.obdenix.spotify.models

import kotlinx.serialization.Serializable

@Serializable
sealed class SpotifyLibraryItem {
    abstract val uri: String

    @Serializable
    data class Folder(val folder: SpotifyLibraryFolder) : SpotifyLibraryItem() {
        override val uri: String get() = folder.uri
    }

    @Serializable
    data class Playlist(val playlist: SpotifyPlaylist) : SpotifyLibraryItem() {
        /**
         * Builds a URI from the id when playlist.uri is null.
         */
        override val uri: String get() = playlist.uri ?: "spotify:playlist:${playlist.id}"
    }
}
