/*
 * Stores the related-names JSON beside a millisecond timestamp taken when it is written, under its
 * own pair of keys.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.persistRelatedArtistNames(namesJson: String) {
    this[SpotifyProfileCache.CACHE_KEY_RELATED_NAMES] = namesJson
    this[SpotifyProfileCache.CACHE_KEY_RELATED_TS] = System.currentTimeMillis()
}
