package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.SpeedDialItem
import com.obdenix.music.ui.screens.wrapped.WrappedAudioService
import com.obdenix.music.ui.screens.wrapped.WrappedManager
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
    val wrappedManager: WrappedManager,
    val wrappedAudioService: WrappedAudioService,
) : ViewModel() {
    val speedDialItems: StateFlow<List<SpeedDialItem>> =
        database.speedDialDao.getAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Ids of the speed-dial items, to mark pinned items. */
    val speedDialIds: StateFlow<Set<String>> =
        SpeedDialIdsFlow(speedDialItems).stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val spotifyHomeEnabled: StateFlow<Boolean> =
        SpotifyHomeEnabledFlow(context.dataStore.data).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val spotifyHomeOnlyEnabled: StateFlow<Boolean> =
        SpotifyHomeOnlyEnabledFlow(context.dataStore.data).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val wrappedCardVisible: StateFlow<Boolean> =
        WrappedCardVisibleFlow(context.dataStore.data).stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
