/*
 * Writes a grid item size to the preferences DataStore. Nothing is saved until invoke runs.
 */
package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.constants.GridItemSize
import com.obdenix.music.utils.dataStore

/**
 * Saves the given [value] in the settings using the given [key].
 */
class SaveGridItemSizePreference(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: GridItemSize,
) {
    suspend operator fun invoke() {
        // The enum name is stored, which GridItemSizePreferenceCollector parses back with valueOf.
        context.dataStore.edit { settings -> settings[key] = value.name }
    }
}
