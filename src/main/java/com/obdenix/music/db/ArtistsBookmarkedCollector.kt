package com.obdenix.music.db

import com.obdenix.music.db.entities.Artist
import com.obdenix.music.extensions.reversed
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that filters artists to only include YouTube and local artists,
 * and optionally reverses the list.
 */
class ArtistsBookmarkedCollector(
    private val downstream: FlowCollector<List<Artist>>,
    private val descending: Boolean
) : FlowCollector<List<Artist>> {
    override suspend fun emit(value: List<Artist>) {
        // When no artist matches, an empty list is still emitted, so collectors see the library
        // become empty.
        val filtered = value.filter { it.artist.isYouTubeArtist || it.artist.isLocal }
        downstream.emit(filtered.reversed(descending))
    }
}
