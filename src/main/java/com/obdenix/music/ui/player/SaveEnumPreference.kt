package com.obdenix.music.ui.player

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.getDataStore

/**
 * Persists an enum value in the preferences DataStore.
 *
 * @param context context used to obtain the DataStore instance
 * @param key preference key under which to store the enum name
 * @param value enum value to persist
 */
suspend inline fun <reified T : Enum<T>> saveEnumPreference(
    context: Context,
    key: Preferences.Key<String>,
    value: T,
) {
    // Stores the constant's name, not its ordinal, so renaming a constant makes older stored
    // values fail valueOf and fall back to defaults.
    context.getDataStore().edit { it[key] = value.name }
}
