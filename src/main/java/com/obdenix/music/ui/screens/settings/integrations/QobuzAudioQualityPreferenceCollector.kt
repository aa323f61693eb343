/*
 * Lets `EnumPreference` read `qobuzAudioQualityKey`. It sits between the DataStore and the
 * downstream collector and turns each stored name into a quality value.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.QobuzAudioQuality
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one value per Preferences snapshot; the stored name is always parsed as QobuzAudioQuality,
 * whatever T is.
 */
internal class QobuzAudioQualityPreferenceCollector<T>(
    private val collector: FlowCollector<T>,
    private val key: Preferences.Key<String>,
    private val defaultValue: T,
) : FlowCollector<Preferences> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Preferences) {
        // Falls back to the default when the stored name is missing or unknown
        collector.emit(
            value[key]?.let {
                try {
                    // A stored "FLAC_16_44" emits that entry, while a missing key or a name such
                    // as "OLD" emits `defaultValue`. The cast is unchecked, so callers must choose
                    // a T that a `QobuzAudioQuality` fits, such as `Enum<*>?`.
                    QobuzAudioQuality.valueOf(it) as T
                } catch (e: IllegalArgumentException) {
                    // valueOf throws on an unrecognised name; returning null hands control to
                    // defaultValue.
                    null
                }
            } ?: defaultValue,
        )
    }
}
