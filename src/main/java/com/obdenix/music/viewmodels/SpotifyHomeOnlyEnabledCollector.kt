/*
 * Reduces each preferences snapshot to a flag for the home-only mode, which needs every condition
 * of the Spotify home flag plus the home-only setting.
 */
package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.spotifyHomeOnlyKey
import com.obdenix.music.constants.useSpotifyHomeKey
import kotlinx.coroutines.flow.FlowCollector

class SpotifyHomeOnlyEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val enable = value[enableSpotifyKey] ?: false
        val useHome = value[useSpotifyHomeKey] ?: false
        // Home-only defaults to false when unset, which makes this check stricter than the plain
        // home check.
        val homeOnly = value[spotifyHomeOnlyKey] ?: false
        val hasToken = !value[spotifyAccessTokenKey].isNullOrEmpty()
        // Example: enabled, home and a token all set but home-only unset gives false.
        collector.emit(enable && useHome && homeOnly && hasToken)
    }
}
