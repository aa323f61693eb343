/*
 * Wraps a flow of song lists so that each collect call routes upstream emissions through a
 * LibraryMixEpisodesCollector around the caller's collector.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [Flow] that sorts downloaded podcast episodes with a locale-aware collator. */
class LibraryMixEpisodesFlow(
    private val upstream: Flow<List<Song>>,
) : Flow<List<Song>> {
    /**
     * Every upstream emission is sorted by title before it reaches the given collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Song>>) {
        // Suspends until upstream completes or is cancelled.
        upstream.collect(LibraryMixEpisodesCollector(collector))
    }
}
