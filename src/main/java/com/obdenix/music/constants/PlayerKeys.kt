/*
 * More preference keys. Each string is the name the value is stored under, so changing it loses
 * the saved value.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the player, lyrics, equalizer and Qobuz settings; enums are stored by name. */
val darkModeKey = stringPreferencesKey("darkMode")
val lyricsPositionKey = stringPreferencesKey("lyricsPosition")
val qobuzAudioQualityKey = stringPreferencesKey("qobuzAudioQuality")
val qobuzCountryKey = stringPreferencesKey("qobuzCountry")

/** JSON list of the saved equalizer profiles, and the name of the one in use. */
val eqProfilesKey = stringPreferencesKey("eqProfiles")
val eqActiveProfileKey = stringPreferencesKey("eqActiveProfile")

/**
 * qobuzAudioQualityKey stores one of these as its constant name.
 */
enum class QobuzAudioQuality { MP3_320, FLAC_16_44, FLAC_24_96, FLAC_24_192 }
