package com.obdenix.music.db.entities

/** Row of `album`. */
data class AlbumEntity(
    val id: String,
    val playlistId: String? = null,
    val title: String,
    val year: Int? = null,
    val thumbnailUrl: String? = null,
    val themeColor: Int? = null,
    val songCount: Int,
    val duration: Int,
    val explicit: Boolean = false,
    val lastUpdateTime: Long = 0,
    val bookmarkedAt: Long? = null,
    val likedDate: Long? = null,
    val inLibrary: Long? = null,
    val isLocal: Boolean = false,
    val isUploaded: Boolean = false,
)
