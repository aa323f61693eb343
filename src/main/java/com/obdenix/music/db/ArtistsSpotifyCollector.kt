/*
 * Passes every emitted artist list to downstream without filtering anything, unlike the bookmarked
 * collector.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Artist
import com.obdenix.music.extensions.reversed
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that optionally reverses the artist list.
 */
class ArtistsSpotifyCollector(
    private val downstream: FlowCollector<List<Artist>>,
    private val descending: Boolean
) : FlowCollector<List<Artist>> {
    override suspend fun emit(value: List<Artist>) {
        // The order of the list is left to the reversed extension, given descending.
        downstream.emit(value.reversed(descending))
    }
}
