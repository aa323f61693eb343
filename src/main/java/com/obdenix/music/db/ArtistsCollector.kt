/*
 * Wraps a downstream collector: each emitted artist list goes through the reversed extension with
 * the descending flag, and emit suspends until the downstream emit returns.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Artist
import com.obdenix.music.extensions.reversed
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that passes the library's artists on, reversed when descending.
 */
class ArtistsCollector(
    private val downstream: FlowCollector<List<Artist>>,
    private val descending: Boolean
) : FlowCollector<List<Artist>> {
    override suspend fun emit(value: List<Artist>) {
        downstream.emit(value.reversed(descending))
    }
}
