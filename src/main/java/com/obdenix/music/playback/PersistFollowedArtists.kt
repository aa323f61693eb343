/*
 * Stores the followed-artists JSON with the current time in milliseconds, so later reads can tell
 * how old it is.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.persistFollowedArtists(artistsJson: String) {
    this[SpotifyProfileCache.CACHE_KEY_FOLLOWED_ARTISTS] = artistsJson
    this[SpotifyProfileCache.CACHE_KEY_FOLLOWED_TS] = System.currentTimeMillis()
}
