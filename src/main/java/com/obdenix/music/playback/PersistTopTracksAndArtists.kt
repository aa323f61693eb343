/*
 * Writes the top tracks and artists JSON into a single DataStore edit along with the current time
 * and lastRefreshHadRest, so all four values are saved in one transaction.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.persistTopTracksAndArtists(tracksJson: String, artistsJson: String) {
    this[SpotifyProfileCache.CACHE_KEY_TRACKS] = tracksJson
    this[SpotifyProfileCache.CACHE_KEY_ARTISTS] = artistsJson
    this[SpotifyProfileCache.CACHE_KEY_TIMESTAMP] = System.currentTimeMillis()
    // The lastRefreshHadRest flag is saved alongside these tracks and artists under one shared
    // timestamp.
    this[SpotifyProfileCache.CACHE_KEY_HAD_REST] = SpotifyProfileCache.lastRefreshHadRest
}
