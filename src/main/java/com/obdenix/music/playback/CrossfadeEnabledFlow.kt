/*
 * Each collect call suspends in the caller's coroutine until the upstream preferences flow ends or
 * the caller is cancelled, routing every snapshot through CrossfadeEnabledCollector.
 */
package com.obdenix.music.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Maps each preferences snapshot to the crossfade flag, and re-collects the upstream flow for
 * every collector.
 */
class CrossfadeEnabledFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CrossfadeEnabledCollector(collector))
    }
}
