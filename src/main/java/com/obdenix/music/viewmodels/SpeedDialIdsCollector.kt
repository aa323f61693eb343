package com.obdenix.music.viewmodels

import com.obdenix.music.db.entities.SpeedDialItem
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialIdsCollector<T>(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Element types go unchecked here, so a mismatch throws on reading id.
        @Suppress("UNCHECKED_CAST")
        val items = value as List<SpeedDialItem>
        // Duplicate ids collapse, and an empty list gives an empty set.
        collector.emit(items.map { it.id }.toSet())
    }
}
