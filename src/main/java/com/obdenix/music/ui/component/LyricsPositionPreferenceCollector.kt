package com.obdenix.music.ui.component

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.ui.screens.settings.LyricsPosition
import kotlinx.coroutines.flow.FlowCollector

// Maps the stored enum name to a LyricsPosition, falling back to the default when missing or unknown.
class LyricsPositionPreferenceCollector<T>(
    private val collector: FlowCollector<LyricsPosition>,
    private val key: Preferences.Key<String>,
    private val defaultValue: LyricsPosition,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[key]?.let {
                try {
                    // enumValueOf needs the exact, case-sensitive constant name and throws on
                    // anything else, such as a stored name no longer in the enum.
                    enumValueOf<LyricsPosition>(it)
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
