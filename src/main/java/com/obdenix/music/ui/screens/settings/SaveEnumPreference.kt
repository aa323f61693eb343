package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore

/**
 * Stores only the constant's name, so renaming a constant makes saved values read back as
 * defaults.
 *
 * Writes value.name in one atomic DataStore edit; reading it back requires the same constant
 * names.
 */
suspend fun saveEnumPreference(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    context.dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
