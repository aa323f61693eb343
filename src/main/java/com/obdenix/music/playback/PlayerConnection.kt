/*
 * Wraps the bound service's player for the UI. It mirrors the current item's metadata into a
 * StateFlow by listening for item transitions, and its queue edits prepare the player afterwards.
 * It registers as a listener on construction, so dispose must be called when the connection is
 * dropped. LocalPlayerConnection hands it to Compose and is null while nothing is bound.
 */
package com.obdenix.music.playback

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.obdenix.music.extensions.metadata
import com.obdenix.music.models.MediaMetadata
import com.obdenix.music.playback.queues.Queue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The UI's handle on the bound [MusicService]: its player and what it plays. Use it on the main thread. */
class PlayerConnection(
    binder: MusicService.MusicBinder,
) : Player.Listener {
    val service: MusicService = binder.service
    val player: ExoPlayer = service.player

    private val _mediaMetadata = MutableStateFlow(player.currentMediaItem?.metadata)

    /** The current item, null when the queue is empty. */
    val mediaMetadata: StateFlow<MediaMetadata?> = _mediaMetadata

    init {
        player.addListener(this)
    }

    fun playQueue(queue: Queue) = service.playQueue(queue)

    /** Puts [item] right after the current one. */
    fun playNext(item: MediaItem) {
        // With an empty queue the item goes to index 0; otherwise it goes just after the current
        // item, so with item 2 of 5 playing it lands at index 3.
        player.addMediaItem(if (player.mediaItemCount == 0) 0 else player.currentMediaItemIndex + 1, item)
        // Preparing brings an idle player, such as one with an empty or failed queue, back to
        // loading.
        player.prepare()
    }

    /** Puts [item] at the end of the queue. */
    fun addToQueue(item: MediaItem) {
        player.addMediaItem(item)
        player.prepare()
    }

    /** Pauses or plays; at the end of the queue it starts over from its first item. */
    fun togglePlayPause() {
        if (player.playbackState == Player.STATE_ENDED) {
            // Playing alone does not restart an ended queue, so it first seeks to the first item's
            // default position.
            player.seekToDefaultPosition(0)
            player.play()
        } else {
            // Util.handlePlayPauseButtonAction plays or pauses, and prepares an idle player first.
            Util.handlePlayPauseButtonAction(player)
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        _mediaMetadata.value = mediaItem?.metadata
    }

    fun dispose() = player.removeListener(this)
}

val LocalPlayerConnection = staticCompositionLocalOf<PlayerConnection?> { null }
