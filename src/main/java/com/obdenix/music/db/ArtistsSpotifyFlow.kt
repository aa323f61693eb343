/*
 * Each collect subscribes to upstream through a new ArtistsSpotifyCollector, so emitted lists keep
 * every artist and only their order may change.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Artist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistsSpotifyFlow(
    private val upstream: Flow<List<Artist>>,
    private val descending: Boolean
) : Flow<List<Artist>> {
    override suspend fun collect(collector: FlowCollector<List<Artist>>) {
        upstream.collect(ArtistsSpotifyCollector(collector, descending))
    }
}
