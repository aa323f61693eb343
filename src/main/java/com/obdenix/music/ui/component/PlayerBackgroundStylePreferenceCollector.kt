package com.obdenix.music.ui.component

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.FlowCollector

// Maps the stored enum name to a PlayerBackgroundStyle, falling back to the default when missing or unknown.
class PlayerBackgroundStylePreferenceCollector<T>(
    private val collector: FlowCollector<PlayerBackgroundStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[key]?.let {
                try {
                    // enumValueOf needs the exact, case-sensitive constant name and throws on
                    // anything else, such as a stored name no longer in the enum.
                    enumValueOf<PlayerBackgroundStyle>(it)
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
