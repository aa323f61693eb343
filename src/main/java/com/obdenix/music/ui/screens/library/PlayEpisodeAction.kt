package com.obdenix.music.ui.screens.library

import androidx.compose.runtime.State
import com.obdenix.music.db.entities.Song
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.models.MediaMetadata
import com.obdenix.music.playback.PlayerConnection
import com.obdenix.music.playback.queues.ListQueue

/**
 * Play the selected episode: when it's already the active media item,
 * playback is just toggled; otherwise the downloaded episodes are queued,
 * starting at the tapped one.
 */
internal class PlayEpisodeAction(
    private val episode: Song,
    private val playerConnection: PlayerConnection,
    private val downloadedEpisodesStr: String,
    private val index: Int,
    private val mediaMetadata: State<MediaMetadata?>,
    private val downloadedEpisodes: State<List<Song>>,
) : () -> Unit {
    override fun invoke() {
        // Matching by id means tapping the episode already playing pauses or resumes it instead of
        // restarting it.
        if (episode.id == mediaMetadata.value?.id) {
            playerConnection.togglePlayPause()
        } else {
            // index must point into downloadedEpisodes as it is now; for example, the third row
            // passes 2.
            playerConnection.playQueue(
                ListQueue(
                    title = downloadedEpisodesStr,
                    items = downloadedEpisodes.value.map { it.toMediaItem() },
                    startIndex = index,
                ),
            )
        }
    }
}
