/*
 * Exposes an artist and the artist's songs from the database as state flows, keyed by the route's
 * id. Each flow is created only when first read.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class ArtistSongsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Resolved on the first access of either flow, so construction itself does not need the
     * argument.
     */
    private val artistId: String by lazy { savedStateHandle.get<String>("id")!! }

    val artist: StateFlow<ArtistEntity?> by lazy {
        database.artist(artistId).stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    val songs: StateFlow<List<Song>> by lazy {
        // Starts empty and keeps the last list until the query emits again. The query runs from
        // the first collector until the view model is cleared.
        database.artistSongs(artistId).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }
}
