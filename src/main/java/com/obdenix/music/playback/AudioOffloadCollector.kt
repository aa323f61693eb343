/*
 * Adapts a downstream Boolean collector to take preferences snapshots, passing on only the audio
 * offload flag from each; AudioOffloadFlow puts one around every collection.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.audioOffload
import kotlinx.coroutines.flow.FlowCollector

class AudioOffloadCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset audioOffload key reads as false. A value is emitted for every snapshot, even
        // when unchanged.
        collector.emit(value[audioOffload] ?: false)
    }
}
