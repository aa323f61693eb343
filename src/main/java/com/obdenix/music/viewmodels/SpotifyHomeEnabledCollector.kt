package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.useSpotifyHomeKey
import kotlinx.coroutines.flow.FlowCollector

class SpotifyHomeEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Preferences at runtime, or this cast throws.
        val prefs = value as Preferences
        val enable = prefs[enableSpotifyKey] ?: false
        val useHome = prefs[useSpotifyHomeKey] ?: false
        // A null or empty token counts as absent.
        val hasToken = !prefs[spotifyAccessTokenKey].isNullOrEmpty()
        // Missing keys count as false, so a fresh install emits false.
        collector.emit(enable && useHome && hasToken)
    }
}
