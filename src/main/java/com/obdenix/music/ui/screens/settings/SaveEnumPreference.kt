package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore

/**
 * Stores only the constant's name, so renaming a constant makes saved values read back as
 * defaults.
 */
private suspend fun saveEnumPreference(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
  context.dataStore.edit { settings -> settings[key] = value.name }
}
