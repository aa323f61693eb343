/*
 * Stores the blocked-users list as one JSON string under a single key, replacing any earlier
 * value.
 */
package com.obdenix.music.listentogether

import androidx.datastore.preferences.core.MutablePreferences
import com.obdenix.music.constants.listenTogetherBlockedUsersKey

internal fun ListenTogetherClient.saveBlockedUsernames(
    blockedJson: String,
    preferences: MutablePreferences,
) {
    preferences[listenTogetherBlockedUsersKey] = blockedJson
}
