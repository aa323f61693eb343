/*
 * Holds a ready list, so getInitialStatus returns its own fields without loading anything, and the
 * player starts exactly where they say.
 */
package com.obdenix.music.playback.queues

import androidx.media3.common.MediaItem

/** A fixed list of items, played from [startIndex] at [position] ms. */
class ListQueue(
    override val title: String? = null,
    val items: List<MediaItem>,
    val startIndex: Int = 0,
    val position: Long = 0L,
) : Queue {
    override suspend fun getInitialStatus() = Queue.Status(title, items, startIndex, position)
}
