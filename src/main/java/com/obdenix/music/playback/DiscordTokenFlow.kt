/*
 * Each collect call runs the upstream preferences flow in the caller's coroutine, wrapping the
 * caller's collector in a new DiscordTokenCollector; cancelling the caller ends that upstream
 * collection.
 */
package com.obdenix.music.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Pairs the stored Discord token with the RPC enable flag for each preferences snapshot.
 */
class DiscordTokenFlow(
    private val flow: Flow<Preferences>,
) : Flow<Pair<String?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, Boolean>>) {
        flow.collect(DiscordTokenCollector(collector))
    }
}
