/*
 * Saves a chosen enum constant into the app's DataStore preferences whenever it is invoked as a
 * suspend function object.
 */
package com.obdenix.music.ui.screens.settings.integrations

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdenix.music.utils.dataStore

internal class EnumPreferenceWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        context.dataStore.edit { settings ->
            settings[key] = value.name
        }
    }
}
