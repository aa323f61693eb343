package com.obdenix.music.ui.player

import androidx.media3.common.MediaItem

/**
 * Data class to hold the media items list and the current index.
 */
data class MediaItemsData(
    val items: List<MediaItem>,
    val currentIndex: Int
)
