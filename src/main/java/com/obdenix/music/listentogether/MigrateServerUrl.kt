package com.obdenix.music.listentogether

import androidx.datastore.preferences.core.MutablePreferences
import com.obdenix.music.constants.listenTogetherServerUrlKey

internal fun ListenTogetherClient.migrateServerUrl(preferences: MutablePreferences) {
    // Unconditionally overwrites any stored server URL, including a custom one, with the default.
    preferences[listenTogetherServerUrlKey] = ListenTogetherClient.DEFAULT_SERVER_URL
}
