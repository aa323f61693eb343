/*
 * Pages through the saved tracks by offset, maps each one to a playable item, and upserts the
 * matching song as liked. A failure on any page ends the whole sync, but songs already upserted
 * stay liked.
 */
package com.obdenix.music.ui.screens.settings.integrations

import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.playback.SpotifyYouTubeMapper
import com.obdenix.spotify.Spotify
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Likes in the local library every saved Spotify track that has a YouTube match, all pages of them,
 * then reports on the main thread how many were liked, or what failed.
 */
suspend fun runInitialSpotifyLikeSync(
    database: MusicDatabase,
    onComplete: (Int) -> Unit,
    onError: (Throwable) -> Unit,
) {
    val mapper = SpotifyYouTubeMapper(database)
    val result = try {
        var offset = 0
        var liked = 0
        while (true) {
            val page = Spotify.likedTracks(offset = offset).getOrThrow()
            for (track in page.items.mapNotNull { it.track }) {
                // Tracks with no match are skipped and not counted.
                val item = mapper.resolveToMediaItem(track) ?: continue
                val song = database.getSongById(item.mediaId)?.song
                    ?: SongEntity(id = item.mediaId, title = item.mediaMetadata.title.toString(), duration = track.durationMs / 1000)
                // An existing `likedDate` is kept, so a rerun doesn't move earlier likes. A new
                // song gets its duration in whole seconds, so 215999 ms becomes 215.
                database.upsert(song.copy(liked = true, likedDate = song.likedDate ?: System.currentTimeMillis()))
                liked++
            }
            // The offset advances by the items received, so pages of 50 request offsets 0, 50, 100
            // and so on.
            offset += page.items.size
            // An empty page also ends the loop, so a page that has a next link but no items can't
            // loop forever.
            if (page.next == null || page.items.isEmpty()) break
        }
        Result.success(liked)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    withContext(Dispatchers.Main) { result.fold(onComplete, onError) }
}
