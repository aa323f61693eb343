/*
 * Maps a preferences flow to a flow of the home-only flag, emitting once per upstream snapshot.
 */
package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotifyHomeOnlyEnabledFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect gets its own collector, which holds only the downstream reference.
        flow.collect(SpotifyHomeOnlyEnabledCollector(collector))
    }
}
