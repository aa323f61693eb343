/*
 * Each collect subscribes to upstream through a new ArtistsBookmarkedCollector, which keeps only
 * YouTube or local artists and passes descending to reversed.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Artist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistsBookmarkedFlow(
    private val upstream: Flow<List<Artist>>,
    private val descending: Boolean
) : Flow<List<Artist>> {
    override suspend fun collect(collector: FlowCollector<List<Artist>>) {
        upstream.collect(ArtistsBookmarkedCollector(collector, descending))
    }
}
