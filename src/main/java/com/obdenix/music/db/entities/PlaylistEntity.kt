package com.obdenix.music.db.entities

/** Row of `playlist`. */
data class PlaylistEntity(
    val id: String,
    val name: String,
    val browseId: String? = null,
    val createdAt: Long? = null,
    val lastUpdateTime: Long? = null,
    val isEditable: Boolean = true,
    val bookmarkedAt: Long? = null,
    val remoteSongCount: Int? = null,
    val playEndpointParams: String? = null,
    val thumbnailUrl: String? = null,
    val shuffleEndpointParams: String? = null,
    val radioEndpointParams: String? = null,
    val isLocal: Boolean = false,
    val isAutoSync: Boolean = false,
)
