/*
 * Saves the client's current session to preferences: token, room code, user ID, host flag and save
 * time.
 */
package com.obdenix.music.listentogether

import androidx.datastore.preferences.core.MutablePreferences
import com.obdenix.music.constants.listenTogetherIsHostKey
import com.obdenix.music.constants.listenTogetherRoomCodeKey
import com.obdenix.music.constants.listenTogetherSessionTimestampKey
import com.obdenix.music.constants.listenTogetherSessionTokenKey
import com.obdenix.music.constants.listenTogetherUserIdKey

internal fun ListenTogetherClient.savePersistedSession(preferences: MutablePreferences) {
    // Without a token nothing is written, so any previously saved session stays as it was.
    if (sessionToken != null) {
        preferences[listenTogetherSessionTokenKey] = sessionToken!!
        // A null room code or user ID is stored as an empty string.
        preferences[listenTogetherRoomCodeKey] = storedRoomCode ?: ""
        preferences[listenTogetherUserIdKey] = _userId.value ?: ""
        preferences[listenTogetherIsHostKey] = wasHost
        // Wall-clock milliseconds since the epoch at the moment of saving.
        preferences[listenTogetherSessionTimestampKey] = System.currentTimeMillis()
    }
}
