/*
 * Maps a preferences flow to a flow that says whether the wrapped card is visible.
 */
package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappedCardVisibleFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The cutoff date is checked only when a snapshot arrives, so passing it changes nothing
        // until the preferences emit again.
        flow.collect(WrappedCardVisibleCollector(collector))
    }
}
