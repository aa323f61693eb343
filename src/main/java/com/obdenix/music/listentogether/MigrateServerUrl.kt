package com.obdenix.music.listentogether

import androidx.datastore.preferences.core.MutablePreferences
import com.obdenix.music.constants.listenTogetherServerUrlKey

internal fun ListenTogetherClient.migrateServerUrl(preferences: MutablePreferences) {
    // Only a missing or blank server URL gets the default; a custom one stays.
    if (preferences[listenTogetherServerUrlKey].isNullOrBlank()) preferences[listenTogetherServerUrlKey] = ListenTogetherClient.DEFAULT_SERVER_URL
}
