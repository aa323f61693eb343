/*
 * Returns the same settings store as the dataStore property, as a plain function call.
 */
package com.obdenix.music.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

fun Context.getDataStore(): DataStore<Preferences> = dataStore
