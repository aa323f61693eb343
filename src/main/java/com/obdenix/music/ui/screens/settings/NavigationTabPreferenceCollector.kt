/*
 * Turns each Preferences snapshot passed to emit into a NavigationTab constant and forwards it to
 * the wrapped collector.
 */
package com.obdenix.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NavigationTabPreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[key]?.let {
                try {
                    // valueOf needs the exact constant name, case included; an unknown name throws
                    // and yields defaultValue, as a missing key does.
                    NavigationTab.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
