/*
 * Each collect call runs the upstream flow in the caller's coroutine through a new
 * DiscordPresenceSettingsCollector, so collectors share no state.
 */
package com.obdenix.music.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Emits the Discord presence settings as one positional list for each preferences snapshot.
 */
class DiscordPresenceSettingsFlow(
    private val flow: Flow<Preferences>,
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        flow.collect(DiscordPresenceSettingsCollector(collector))
    }
}
