/*
 * Adapts a downstream Boolean collector to take preferences snapshots, passing on only the
 * crossfade flag from each; CrossfadeEnabledFlow puts one around every collection of its upstream.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.crossfadeEnabledKey
import kotlinx.coroutines.flow.FlowCollector

class CrossfadeEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset crossfadeEnabledKey reads as false. A value is emitted for every snapshot, even
        // when unchanged.
        collector.emit(value[crossfadeEnabledKey] ?: false)
    }
}
