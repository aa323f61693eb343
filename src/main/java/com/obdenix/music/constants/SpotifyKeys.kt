/*
 * Spotify preference keys. App's Spotify.accessToken lambda reads the token key and gets an empty
 * string when it is unset.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

val enableSpotifyKey = booleanPreferencesKey("enableSpotify")
val useSpotifyHomeKey = booleanPreferencesKey("useSpotifyHome")
val spotifyHomeOnlyKey = booleanPreferencesKey("spotifyHomeOnly")
val spotifyAccessTokenKey = stringPreferencesKey("spotifyAccessToken")
