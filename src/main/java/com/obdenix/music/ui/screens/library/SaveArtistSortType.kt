/*
 * Persists any enum value as its constant name under a string key in the app DataStore.
 */
package com.obdenix.music.ui.screens.library

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.obdenix.music.utils.getDataStore

suspend fun saveArtistSortType(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>,
) {
    // edit suspends until the update has been written.
    context.getDataStore().edit { preferences ->
        preferences[key] = value.name
    }
}
