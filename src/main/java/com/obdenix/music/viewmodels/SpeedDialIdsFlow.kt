/*
 * Presents a flow of speed dial item lists as a flow of ID sets, mapping each upstream list as it
 * arrives.
 */
package com.obdenix.music.viewmodels

import com.obdenix.music.db.entities.SpeedDialItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialIdsFlow(
    private val flow: Flow<List<SpeedDialItem>>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each collect wraps the downstream collector and collects the upstream again.
        flow.collect(SpeedDialIdsCollector(collector))
    }
}
