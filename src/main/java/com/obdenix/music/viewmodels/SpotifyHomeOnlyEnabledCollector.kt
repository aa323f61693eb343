package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.spotifyHomeOnlyKey
import com.obdenix.music.constants.useSpotifyHomeKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same checks as SpotifyHomeEnabledCollector plus the home-only flag, so true here implies true
 * there.
 */
class SpotifyHomeOnlyEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        val enable = prefs[enableSpotifyKey] ?: false
        val useHome = prefs[useSpotifyHomeKey] ?: false
        val homeOnly = prefs[spotifyHomeOnlyKey] ?: false
        // A null or empty token yields false regardless of the other flags.
        val hasToken = !prefs[spotifyAccessTokenKey].isNullOrEmpty()
        collector.emit(enable && useHome && homeOnly && hasToken)
    }
}
