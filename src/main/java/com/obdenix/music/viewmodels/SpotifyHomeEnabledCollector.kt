/*
 * Reduces each preferences snapshot to one flag that is true only when Spotify is enabled, its
 * home is chosen and an access token is stored.
 */
package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.useSpotifyHomeKey
import kotlinx.coroutines.flow.FlowCollector

class SpotifyHomeEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Unset keys count as false, so preferences with none of these keys emit false.
        val enable = value[enableSpotifyKey] ?: false
        val useHome = value[useSpotifyHomeKey] ?: false
        // A stored but empty token counts the same as no token.
        val hasToken = !value[spotifyAccessTokenKey].isNullOrEmpty()
        collector.emit(enable && useHome && hasToken)
    }
}
