/*
 * Maps each Preferences snapshot from upstream to a SliderStyle and passes it to the wrapped
 * collector. The snapshot's string under key is read as an enum constant name.
 */
package com.obdenix.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.SliderStyle
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom collector for slider style preferences.
 */
class SliderStylePreferenceCollector(
    private val collector: FlowCollector<SliderStyle?>,
    private val key: Preferences.Key<String>,
    private val defaultValue: SliderStyle,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val sliderStyleString = value[key]
        // A missing key and an unknown name both fall back to defaultValue, so the value passed on
        // is never null.
        val sliderStyle = if (sliderStyleString == null) {
            defaultValue
        } else {
            try {
                // valueOf matches names exactly and is case-sensitive. Any stored text that is not
                // a constant name lands in the catch.
                SliderStyle.valueOf(sliderStyleString)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        }
        collector.emit(sliderStyle)
    }
}
