/*
 * DataStore keys for settings that the music service applies while it runs, Discord presence
 * options, and Qobuz matching and backends.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the settings the music service applies while it runs. */
val audioOffload = booleanPreferencesKey("audioOffload")
val crossfadeEnabledKey = booleanPreferencesKey("crossfadeEnabled")

val discordTokenKey = stringPreferencesKey("discordToken")
/**
 * Stored under the name discordRPC, which differs from the constant's name. The stored name is
 * what must stay fixed to keep users' saved settings.
 */
val enableDiscordRPCKey = booleanPreferencesKey("discordRPC")
val discordUseDetailsKey = booleanPreferencesKey("discordUseDetails")
val discordAdvancedModeKey = booleanPreferencesKey("discordAdvancedMode")
val discordStatusKey = stringPreferencesKey("discordStatus")
/**
 * Each of the two buttons has a label key and a separate visibility key, so a button can be hidden
 * without losing its text.
 */
val discordButton1TextKey = stringPreferencesKey("discordButton1Text")
val discordButton1VisibleKey = booleanPreferencesKey("discordButton1Visible")
val discordButton2TextKey = stringPreferencesKey("discordButton2Text")
val discordButton2VisibleKey = booleanPreferencesKey("discordButton2Visible")

/** Discord activity type by name: LISTENING, PLAYING, WATCHING or COMPETING. */
val discordActivityTypeKey = stringPreferencesKey("discordActivityType")
val discordActivityNameKey = stringPreferencesKey("discordActivityName")

/** JSON object: YouTube media id -> the Qobuz track the user picked for it. */
val qobuzMatchOverridesKey = stringPreferencesKey("qobuzMatchOverrides")

/** Comma-separated base URLs of the Qobuz backends, tried in order. */
val qobuzBackendUrlsKey = stringPreferencesKey("qobuzBackendUrls")
/**
 * Uses the comma-separated form of qobuzBackendUrlsKey with a single URL and no comma, so it
 * yields a one-entry list.
 */
const val DEFAULT_QOBUZ_BACKEND_URLS = "http://localhost:8080"
