/*
 * Converts every Preferences snapshot it receives into a PlayerButtonsStyle value, which is handed
 * on to the wrapped collector.
 */
package com.obdenix.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.PlayerButtonsStyle
import kotlinx.coroutines.flow.FlowCollector

class PlayerButtonsStylePreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[key]?.let {
                try {
                    // Renaming a constant makes previously saved strings fail here, so those users
                    // silently get defaultValue.
                    PlayerButtonsStyle.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
