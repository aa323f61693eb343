/*
 * Writes the enum's constant name under the key in the app DataStore, the string
 * NavigationTabPreferenceCollector parses back with valueOf.
 */
package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore

suspend fun saveNavigationTabPreference(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    context.dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
