/*
 * Declares the app's preferences store, named settings, as a Context property, and a one-shot read
 * of a single key.
 */
package com.obdenix.music.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Reads only the current snapshot through first(), and returns default when the key is absent.
 */
suspend fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, default: T): T =
    data.first()[key] ?: default
