/*
 * Sort and filter options for the library's artist and album lists, with keys that store each
 * list's sort type and direction.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Sort preferences of the library screens; each type is stored by constant name.
enum class ArtistSortType { CREATE_DATE, NAME, SONG_COUNT, PLAY_TIME }

enum class AlbumSortType { CREATE_DATE, NAME, YEAR, SONG_COUNT, LENGTH }

/** Which artists the library's artist list shows. */
enum class ArtistFilter { LIBRARY, BOOKMARKED, SPOTIFY }

val artistSortTypeKey = stringPreferencesKey("artistSortType")
/**
 * Direction is a separate boolean per list, so changing the sort type keeps the chosen direction.
 */
val artistSortDescendingKey = booleanPreferencesKey("artistSortDescending")
val albumSortTypeKey = stringPreferencesKey("albumSortType")
val albumSortDescendingKey = booleanPreferencesKey("albumSortDescending")
