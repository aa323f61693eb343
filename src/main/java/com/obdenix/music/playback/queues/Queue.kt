/*
 * getInitialStatus suspends, so a queue may load its items before MusicService.playQueue hands
 * them to the player.
 */
package com.obdenix.music.playback.queues

import androidx.media3.common.MediaItem

/** Something the player can be started with: its items and where to begin. */
interface Queue {
    val title: String?

    suspend fun getInitialStatus(): Status

    data class Status(
        val title: String?,
        val items: List<MediaItem>,
        val mediaItemIndex: Int,
        val position: Long = 0L,
    )
}
