/*
 * Links one media player to the listen-together client in both directions. A Player.Listener turns
 * the host's playback changes into playback actions for the room, and a coroutine started in the
 * initializer applies incoming room events to the player. Nothing happens on either side until
 * setPlayer attaches a player, and events that arrive before then are dropped. The isHost flag
 * sets the direction: hosts send and guests follow, except that a join approval is applied
 * whatever the role.
 */
package com.obdenix.music.listentogether

import android.content.Context
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.obdenix.music.listentogether.proto.Listentogether
import com.obdenix.music.listentogether.proto.playbackActionPayload
import com.obdenix.music.listentogether.proto.trackInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Joins the client to the player: in a room, the host's play, pause, seek and track changes go to
 * the room, and a guest's player follows the room's.
 */
@Singleton
class ListenTogetherManager @Inject constructor(
    val client: ListenTogetherClient,
    @ApplicationContext private val context: Context,
) {
    /**
     * Room events are applied to the player from the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null until setPlayer attaches one and again after it is cleared; both the listener path and
     * the event path check it first.
     */
    private var player: Player? = null

    private val listener = object : Player.Listener {
        // Also fires for changes that a guest's own follow causes, but sendAction drops those
        // because only the host sends.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
            sendAction(if (playWhenReady) "PLAY" else "PAUSE")

        // Sends the item being moved to rather than the current one; a null item sends
        // CHANGE_TRACK with no track fields set.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) =
            sendAction("CHANGE_TRACK", mediaItem)

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Only seeks are sent; other discontinuities are not.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) sendAction("SEEK")
        }
    }

    init {
        // Subscribed at once, so that no message that arrives before the first dispatch is missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The player is read on each event, so an event acts on whichever player is attached
            // when it arrives.
            client.events.collect { event ->
                val player = player ?: return@collect
                // Other event types are ignored. PLAYBACK_ACTION and RECONNECTED apply only to
                // guests, so a host never follows actions back onto itself.
                when (event.type) {
                    "PLAYBACK_ACTION" -> if (!client.isHost) player.follow(Listentogether.PlaybackActionPayload.parseFrom(event.payload))
                    "JOIN_APPROVED" -> player.follow(Listentogether.JoinApprovedPayload.parseFrom(event.payload).state)
                    "RECONNECTED" -> if (!client.isHost) player.follow(Listentogether.ReconnectedPayload.parseFrom(event.payload).state)
                    // The host queues an approved suggestion next, and the guests with it.
                    "SUGGESTION_APPROVED" -> if (client.isHost) {
                        val track = Listentogether.SuggestionApprovedPayload.parseFrom(event.payload).trackInfo
                        player.addMediaItem(player.nextIndex(), track.toMediaItem())
                        client.sendPlaybackAction(playbackActionPayload {
                            action = "QUEUE_ADD"
                            trackInfo = track
                            insertNext = true
                        })
                    }
                }
            }
        }
    }

    /** The player that the room drives or follows: MusicService's, from its start to its end. */
    fun setPlayer(player: Player?) {
        // Detaching the old player first stops it from sending, and calling twice with the same
        // player still leaves only one listener on it.
        this.player?.removeListener(listener)
        this.player = player
        player?.addListener(listener)
    }

    /**
     * The default item is read at each call, so PLAY, PAUSE and SEEK carry the track that is
     * current then.
     */
    private fun sendAction(action: String, item: MediaItem? = player?.currentMediaItem) {
        val player = player ?: return
        // Guests return here, so a guest's player never sends, even while it follows the room.
        if (!client.isHost) return
        client.sendPlaybackAction(playbackActionPayload {
            this.action = action
            // The player's position in milliseconds when sending, which guests seek to.
            position = player.currentPosition
            item?.let {
                trackId = it.mediaId
                trackInfo = it.toTrackInfo()
            }
        })
    }

    private fun Player.follow(action: Listentogether.PlaybackActionPayload) {
        when (action.action) {
            "CHANGE_TRACK" -> {
                // Replaces the whole playlist with this one track at the sent position;
                // playWhenReady is left as it is, so a later PLAY or PAUSE decides whether it
                // runs.
                setMediaItem(action.trackInfo.toMediaItem(), action.position)
                prepare()
            }
            "PLAY" -> {
                // Seeking before playing makes the guest start where the host was.
                seekTo(action.position)
                play()
            }
            "PAUSE" -> {
                // Pausing before the seek keeps the position from moving on past the sent one.
                pause()
                seekTo(action.position)
            }
            "SEEK" -> seekTo(action.position)
            "QUEUE_ADD" -> addMediaItem(if (action.insertNext) nextIndex() else mediaItemCount, action.trackInfo.toMediaItem())
        }
    }

    private fun Player.follow(room: Listentogether.RoomState) {
        // Without a current track the player keeps its own queue untouched.
        if (!room.hasCurrentTrack()) return
        // The current track goes to index 0 ahead of the queue: current A, queue [B, C] and
        // position 30000 give [A, B, C], starting A at 30 s.
        setMediaItems((listOf(room.currentTrack) + room.queueList).map { it.toMediaItem() }, 0, room.position)
        playWhenReady = room.isPlaying
        prepare()
    }

    /**
     * With three items and index 1 current this gives 2; an empty player gives 0.
     */
    private fun Player.nextIndex() = if (mediaItemCount == 0) 0 else currentMediaItemIndex + 1

    /** As the app's own queue items: the URI is the media id, which the music service resolves. */
    private fun Listentogether.TrackInfo.toMediaItem() = MediaItem.Builder()
        .setMediaId(id)
        .setUri(id)
        .setCustomCacheKey(id)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artist)
                .setAlbumTitle(album)
                .setDurationMs(duration.takeIf { it > 0 })
                .setArtworkUri(thumbnail.ifEmpty { null }?.toUri())
                .build(),
        ).build()
}

/** The room's view of a queue item, as the host sends its tracks and a guest suggests one. */
internal fun MediaItem.toTrackInfo() = trackInfo {
    id = mediaId
    // Missing metadata becomes empty strings, and toMediaItem turns an empty thumbnail back into
    // no artwork.
    title = mediaMetadata.title?.toString().orEmpty()
    artist = mediaMetadata.artist?.toString().orEmpty()
    album = mediaMetadata.albumTitle?.toString().orEmpty()
    // An unknown duration is sent as 0, which toMediaItem reads back as unknown.
    duration = mediaMetadata.durationMs ?: 0
    thumbnail = mediaMetadata.artworkUri?.toString().orEmpty()
}
