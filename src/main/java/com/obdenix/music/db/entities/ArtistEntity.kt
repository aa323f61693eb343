package com.obdenix.music.db.entities

/** Row of `artist`. */
data class ArtistEntity(
    val id: String,
    val name: String,
    val thumbnailUrl: String? = null,
    val channelId: String? = null,
    val lastUpdateTime: Long = 0,
    val bookmarkedAt: Long? = null,
    val isLocal: Boolean = false,
    val isPodcastChannel: Boolean = false,
    val spotifyId: String? = null,
) {
    /** Not a column: true when the artist is a YouTube channel (channel ids start with "UC"). */
    val isYouTubeArtist: Boolean
        get() = (channelId ?: id).startsWith("UC")
}
