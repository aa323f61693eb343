/*
 * Gives the screen an artist and that artist's albums from the database. Both are keyed by the
 * route's id and shared as state flows in the view model's scope.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.AlbumEntity
import com.obdenix.music.db.entities.ArtistEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class ArtistAlbumsViewModel @Inject constructor(
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read on first use, so a missing id argument throws at that point and not at construction.
     */
    private val artistId: String by lazy { savedStateHandle.get<String>("id")!! }

    val artist: StateFlow<ArtistEntity?> by lazy {
        // SharingStarted.Lazily starts the query at the first collector and keeps it running until
        // the view model is cleared. The value is null until the first row arrives.
        database.artist(artistId).stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    val albums: StateFlow<List<AlbumEntity>> by lazy {
        database.artistAlbums(artistId).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }
}
