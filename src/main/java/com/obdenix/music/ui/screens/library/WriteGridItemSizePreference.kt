/*
 * Saves a grid item size under the given key as the constant's name.
 */
package com.obdenix.music.ui.screens.library

import androidx.datastore.preferences.core.edit
import com.obdenix.music.constants.GridItemSize
import com.obdenix.music.utils.dataStore

suspend fun writeGridItemSizePreference(
    context: android.content.Context,
    key: androidx.datastore.preferences.core.Preferences.Key<String>,
    enumValue: GridItemSize
) {
    // edit applies the change as one transaction, and the grid size collector parses this name
    // back.
    context.dataStore.edit { prefs ->
        prefs[key] = enumValue.name
    }
}
