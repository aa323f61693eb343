/*
 * Lists the most played songs, with how many to show taken from the navigation argument top. Both
 * properties are lazy, so the argument is read and the database query started only when topSongs
 * is first accessed.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class TopPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** How many songs the playlist holds: the route's `top` argument. */
    val top: Int by lazy { savedStateHandle.get<Int>("top")!! }

    /** The [top] most played songs, most played first. */
    val topSongs: StateFlow<List<Song>> by lazy {
        // Example: top = 25 queries songsByPlayCount(25). Accessing topSongs when the handle has
        // no top throws from the !! above; Lazily then defers the query itself to the first
        // collector.
        database.songsByPlayCount(top).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }
}
