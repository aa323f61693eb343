package com.obdenix.music.models

/** The app's view of a queued item: its media id and what the player shows of it (duration in seconds, -1 when unknown). */
data class MediaMetadata(
    val id: String,
    val title: String,
    val artistName: String? = null,
    val duration: Int = -1,
    val thumbnailUrl: String? = null,
)
