/*
 * Backs the artist page with three database queries for the route's id: the artist row, its songs
 * and its albums, each turned into a state flow. Each property is lazy, so a flow that is never
 * read never queries. Lazily sharing then keeps a started query alive until the view model is
 * cleared.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.AlbumEntity
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/** The artist of the route's `id`, with the songs and albums the library holds of it. */
@HiltViewModel
class ArtistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // Read lazily, as in the other route ViewModels: the activity's factory may build one with no route.
    val artistId: String by lazy { savedStateHandle.get<String>("id")!! }

    /**
     * Null until the query emits a row, so the screen sees null both while loading and for an
     * artist the query does not return.
     */
    val artist: StateFlow<ArtistEntity?> by lazy {
        database.artist(artistId).stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    /**
     * Empty until the query's first emission, so an empty list alone does not mean the artist has
     * no songs.
     */
    val songs: StateFlow<List<Song>> by lazy {
        database.artistSongs(artistId).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }

    /**
     * Follows the same rule as songs: the initial empty list comes before the first result.
     */
    val albums: StateFlow<List<AlbumEntity>> by lazy {
        database.artistAlbums(artistId).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }
}
