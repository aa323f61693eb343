/*
 * Turns a stream of DataStore Preferences snapshots into a stream of dark mode values. Each
 * snapshot is read at the given key and passed downstream as the matching DarkMode, or as the
 * default enum.
 */
package com.obdenix.music.ui.player

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.ui.screens.settings.DarkMode
import kotlinx.coroutines.flow.FlowCollector

class DarkModePreferenceCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream values must be Preferences; any other value throws ClassCastException here.
        val preferences = value as Preferences
        val stored = preferences[key]
        // A missing key or an unknown stored name leaves the default as the emitted value.
        var emitted: Enum<*> = defaultValue
        if (stored != null) {
            try {
                // Only DarkMode names are parsed here, whatever enum type defaultValue has.
                emitted = DarkMode.valueOf(stored)
            } catch (e: IllegalArgumentException) {
                // Unknown stored names fall back to the default value
            }
        }
        collector.emit(emitted)
    }
}
