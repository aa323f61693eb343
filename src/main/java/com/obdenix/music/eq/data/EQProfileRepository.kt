/*
 * Keeps equalizer profiles as one JSON list under a DataStore key and the active profile's name
 * under another. Both flows re-read their key on every DataStore change, activeProfile resolves
 * the name against the list, and every write is a read-modify-write inside edit, so concurrent
 * edits don't lose each other's changes.
 */
package com.obdenix.music.eq.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.obdenix.music.constants.eqActiveProfileKey
import com.obdenix.music.constants.eqProfilesKey
import com.obdenix.music.utils.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

/** An equalizer setting: the level of each band in millibels, lowest band first. */
@Serializable
data class EQProfile(val name: String, val bandLevels: List<Int>)

/** The saved equalizer profiles and the one in use, kept in the app's DataStore. */
@Singleton
class EQProfileRepository @Inject constructor(
    @ApplicationContext val context: Context,
) {
    val profiles: Flow<List<EQProfile>> = context.dataStore.data.map { decode(it[eqProfilesKey]) }

    val activeProfileName: Flow<String?> = context.dataStore.data.map { it[eqActiveProfileKey] }

    suspend fun activeProfile(): EQProfile? {
        // Null when no name is set or no saved profile carries it, as setActiveProfile accepts any
        // name.
        val name = activeProfileName.first() ?: return null
        return profiles.first().find { it.name == name }
    }

    /** Saves [profile], replacing a saved profile of the same name. */
    suspend fun saveProfile(profile: EQProfile) {
        // The old entry of the same name is dropped and the new one appended, so a re-saved
        // profile moves to the end of the list.
        context.dataStore.edit { prefs ->
            prefs[eqProfilesKey] = Json.encodeToString(decode(prefs[eqProfilesKey]).filter { it.name != profile.name } + profile)
        }
    }

    suspend fun deleteProfile(name: String) {
        context.dataStore.edit { prefs ->
            prefs[eqProfilesKey] = Json.encodeToString(decode(prefs[eqProfilesKey]).filter { it.name != name })
            if (prefs[eqActiveProfileKey] == name) prefs.remove(eqActiveProfileKey)
        }
    }

    suspend fun setActiveProfile(name: String) {
        context.dataStore.edit { it[eqActiveProfileKey] = name }
    }

    /**
     * A missing key and text that isn't a valid profile list both read as an empty list; the next
     * save then overwrites the bad text.
     */
    private fun decode(raw: String?): List<EQProfile> =
        raw?.let { runCatching { Json.decodeFromString<List<EQProfile>>(it) }.getOrNull() }.orEmpty()
}
