/*
 * Saves the enum's name string under the key in a suspending DataStore edit, the form
 * PlayerButtonsStylePreferenceCollector later reads back.
 */
package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore

suspend fun savePlayerButtonsStylePreference(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    context.dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
