/*
 * Saves an enum's name under one key of the app's preferences DataStore.
 */
package com.obdenix.music.ui.component

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

// Stores the enum's name under the given key.
class LyricsPositionPreferenceWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Overwrites any earlier value; a name matching no LyricsPosition constant reads back as
        // the collector's default.
        context.dataStore.edit { preferences -> preferences[key] = value.name }
    }
}
