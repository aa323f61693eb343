/*
 * Maps a preferences flow to a flow of the Spotify home flag, one value per upstream snapshot.
 */
package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotifyHomeEnabledFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equal values in a row are passed on, because nothing here drops repeats.
        flow.collect(SpotifyHomeEnabledCollector(collector))
    }
}
