package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore

/**
 * Writes value.name, the form the style collectors parse with valueOf.
 */
private suspend fun saveEnumPreference(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
  context.dataStore.edit { it[key] = value.name }
}
