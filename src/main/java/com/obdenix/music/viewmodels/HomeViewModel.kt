/*
 * Feeds the home screen from two sources: the database's speed-dial table and the preferences
 * store. From the store it reads settings flags, a cached profile and whether the Wrapped card
 * shows. Every flow is shared eagerly, so each one starts collecting when the view model is built
 * and holds a current value before the screen reads it. The Wrapped manager and audio service are
 * only held as properties for the screen.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.SpeedDialItem
import com.obdenix.music.playback.SpotifyProfileCache
import com.obdenix.music.ui.screens.wrapped.WrappedAudioService
import com.obdenix.music.ui.screens.wrapped.WrappedManager
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.utils.dataStore
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import com.obdenix.spotify.models.SpotifyTrack
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
    val wrappedManager: WrappedManager,
    val wrappedAudioService: WrappedAudioService,
) : ViewModel() {
    /**
     * Eager sharing keeps speedDialIds current, and toggleSpeedDial reads that value directly.
     */
    val speedDialItems: StateFlow<List<SpeedDialItem>> =
        database.speedDialDao.getAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Ids of the speed-dial items, to mark pinned items. */
    val speedDialIds: StateFlow<Set<String>> =
        SpeedDialIdsFlow(speedDialItems).stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** Pins the item to the speed dial, or unpins it when it is pinned. */
    fun toggleSpeedDial(item: SpeedDialItem) {
        viewModelScope.launch {
            // Decided by the ids known when the coroutine runs: an id already present is deleted
            // by id, otherwise the whole item is inserted.
            if (item.id in speedDialIds.value) database.speedDialDao.delete(item.id) else database.speedDialDao.insert(item)
        }
    }

    /**
     * Both flags start false and take their stored values once the store's first snapshot has been
     * read.
     */
    val spotifyHomeEnabled: StateFlow<Boolean> =
        SpotifyHomeEnabledFlow(context.dataStore.data).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val spotifyHomeOnlyEnabled: StateFlow<Boolean> =
        SpotifyHomeOnlyEnabledFlow(context.dataStore.data).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The Spotify profile as [SpotifyProfileCache] stored it, a part not yet stored empty. */
    val spotifyHome: StateFlow<SpotifyHome> =
        context.dataStore.data.map { prefs ->
            SpotifyHome(
                prefs.decoded(SpotifyProfileCache.CACHE_KEY_TRACKS),
                prefs.decoded(SpotifyProfileCache.CACHE_KEY_ARTISTS),
                prefs.decoded(SpotifyProfileCache.CACHE_KEY_FOLLOWED_ARTISTS),
                prefs.decoded(SpotifyProfileCache.CACHE_KEY_RELATED_NAMES),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SpotifyHome())

    /**
     * Inline and reified so the element type reaches the decoder. The type is inferred from the
     * SpotifyHome parameter each call fills, such as List<SpotifyTrack> for the tracks key. A
     * missing key gives an empty list, but a stored string that does not decode throws inside the
     * shared flow.
     */
    private inline fun <reified T> Preferences.decoded(key: Preferences.Key<String>): List<T> =
        this[key]?.let { Spotify.json.decodeFromString<List<T>>(it) }.orEmpty()

    /**
     * False until the store is read, so the card stays hidden at first.
     */
    val wrappedCardVisible: StateFlow<Boolean> =
        WrappedCardVisibleFlow(context.dataStore.data).stateIn(viewModelScope, SharingStarted.Eagerly, false)
}

/** What the Spotify section of Home lists; [suggestedArtists] are names of artists related to the followed ones. */
data class SpotifyHome(
    val topTracks: List<SpotifyTrack> = emptyList(),
    val topArtists: List<SpotifyArtist> = emptyList(),
    val followedArtists: List<SpotifyArtist> = emptyList(),
    val suggestedArtists: List<String> = emptyList(),
)
