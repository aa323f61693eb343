/*
 * Wraps a flow of song lists: each collect call passes the caller's collector, wrapped in a
 * DownloadedPodcastEpisodesCollector, to the upstream flow.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [Flow] that sorts downloaded podcast episodes with a locale-aware collator. */
class DownloadedPodcastEpisodesFlow(
    private val upstream: Flow<List<Song>>,
) : Flow<List<Song>> {
    /**
     * Sorting runs on every upstream emission, so each list arrives ordered by title whatever
     * order upstream used.
     */
    override suspend fun collect(collector: FlowCollector<List<Song>>) {
        // A fresh wrapper is built for every collect call, so separate collectors never share one.
        upstream.collect(DownloadedPodcastEpisodesCollector(collector))
    }
}
