/*
 * DataStore keys for a Listen Together session: the server URL, session token, room code, user id,
 * whether this device hosts, when the session was stored, and the blocked users.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

val listenTogetherServerUrlKey = stringPreferencesKey("listenTogetherServerUrl")
val listenTogetherSessionTokenKey = stringPreferencesKey("listenTogetherSessionToken")
val listenTogetherRoomCodeKey = stringPreferencesKey("listenTogetherRoomCode")
val listenTogetherUserIdKey = stringPreferencesKey("listenTogetherUserId")
val listenTogetherIsHostKey = booleanPreferencesKey("listenTogetherIsHost")
/**
 * A long value, so the session time is stored as a number rather than as text.
 */
val listenTogetherSessionTimestampKey = longPreferencesKey("listenTogetherSessionTimestamp")
/**
 * The blocked users are kept together in a single string value.
 */
val listenTogetherBlockedUsersKey = stringPreferencesKey("listenTogetherBlockedUsers")
