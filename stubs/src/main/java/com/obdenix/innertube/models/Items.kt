// Stand-in models of the maker's YouTube Music client library (see YouTube.kt): only the fields the app reads.
package com.obdenix.innertube.models

data class Artist(val name: String, val id: String?)

/** A song; [duration] in seconds, null when unknown. */
data class SongItem(
    val id: String,
    val title: String,
    val artists: List<Artist>,
    val duration: Int?,
)

data class ArtistItem(val id: String, val title: String)

/** What playing a song needs: its details and a stream URL. */
data class PlayerResponse(val videoDetails: SongItem, val streamUrl: String)
