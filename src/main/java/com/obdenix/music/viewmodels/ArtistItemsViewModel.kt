/*
 * Loads the artist's songs from the online service once, on first collection, and holds them as
 * state for the screen.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.SongItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/** The songs the online service has of the artist whose channel id is the route's `id`. */
@HiltViewModel
class ArtistItemsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** Null while loading. */
    val items: StateFlow<List<SongItem>?> by lazy {
        // A failed request becomes an empty list, so the screen sees null while loading and an
        // empty list both for no songs and for an error. The flow emits once, so the request is
        // never repeated. A missing id argument throws on first access.
        flow { emit(YouTube.artistSongs(savedStateHandle.get<String>("id")!!).getOrDefault(emptyList())) }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)
    }
}
