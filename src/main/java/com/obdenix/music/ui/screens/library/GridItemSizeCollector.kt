/*
 * Wraps a downstream collector so that each DataStore preferences snapshot becomes a GridItemSize.
 * It looks up one string key and emits the matching enum constant.
 */
package com.obdenix.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences

import com.obdenix.music.constants.GridItemSize

import kotlinx.coroutines.flow.FlowCollector

class GridItemSizeCollector(
    private val collector: FlowCollector<GridItemSize>,
    private val key: Preferences.Key<String>,
    private val defaultValue: GridItemSize,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing or unknown stored name falls back to the default value
        collector.emit(
            value[key]?.let {
                try {
                    // Stored text must equal a constant's name exactly, for example as written by
                    // saveGridItemSize.
                    GridItemSize.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    null
                }
            } ?: defaultValue,
        )
    }
}
