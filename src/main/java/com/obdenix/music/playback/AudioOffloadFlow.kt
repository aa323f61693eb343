/*
 * Each collect call suspends in the caller's coroutine until the upstream preferences flow ends or
 * the caller is cancelled, routing every snapshot through AudioOffloadCollector.
 */
package com.obdenix.music.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Maps each preferences snapshot to the audio offload flag, and re-collects the upstream flow for
 * every collector.
 */
class AudioOffloadFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AudioOffloadCollector(collector))
    }
}
