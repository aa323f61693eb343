/*
 * Erases a saved Listen Together session by removing the same five keys that savePersistedSession
 * writes. It only edits the preferences object it is given.
 */
package com.obdenix.music.listentogether

import androidx.datastore.preferences.core.MutablePreferences
import com.obdenix.music.constants.listenTogetherIsHostKey
import com.obdenix.music.constants.listenTogetherRoomCodeKey
import com.obdenix.music.constants.listenTogetherSessionTimestampKey
import com.obdenix.music.constants.listenTogetherSessionTokenKey
import com.obdenix.music.constants.listenTogetherUserIdKey

/**
 * Removing an absent key changes nothing, so this also works when no session was saved.
 */
internal fun ListenTogetherClient.clearPersistedSession(preferences: MutablePreferences) {
    preferences.remove(listenTogetherSessionTokenKey)
    preferences.remove(listenTogetherRoomCodeKey)
    preferences.remove(listenTogetherUserIdKey)
    preferences.remove(listenTogetherIsHostKey)
    preferences.remove(listenTogetherSessionTimestampKey)
}
