/*
 * Turns each emitted list of speed dial items into the set of their IDs.
 */
package com.obdenix.music.viewmodels

import com.obdenix.music.db.entities.SpeedDialItem
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialIdsCollector(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<List<SpeedDialItem>> {
    override suspend fun emit(value: List<SpeedDialItem>) {
        // Duplicate IDs collapse into one entry, and an empty list emits an empty set.
        collector.emit(value.map { it.id }.toSet())
    }
}
