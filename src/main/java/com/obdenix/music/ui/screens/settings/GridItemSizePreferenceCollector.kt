/*
 * Maps each Preferences snapshot from upstream to a GridItemSize and passes it to the wrapped
 * collector. The snapshot's string under key is read as an enum constant name.
 */
package com.obdenix.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.GridItemSize
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom collector for grid item size preferences.
 */
class GridItemSizePreferenceCollector(
    private val collector: FlowCollector<GridItemSize?>,
    private val key: Preferences.Key<String>,
    private val defaultValue: GridItemSize,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val gridItemSizeString = value[key]
        // A missing key and an unknown name both fall back to defaultValue, so the value passed on
        // is never null.
        val gridItemSize = if (gridItemSizeString == null) {
            defaultValue
        } else {
            try {
                // valueOf matches names exactly and is case-sensitive, so "small" does not match a
                // constant named SMALL.
                GridItemSize.valueOf(gridItemSizeString)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        }
        collector.emit(gridItemSize)
    }
}
