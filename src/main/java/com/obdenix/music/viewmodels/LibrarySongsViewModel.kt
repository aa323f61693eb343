/*
 * Exposes the library's songs as a StateFlow, next to the download and sync helpers Hilt injects
 * for its screen.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.Song
import com.obdenix.music.playback.DownloadUtil
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LibrarySongsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * Lazily starts the query at the first collector and keeps it for the ViewModel's life;
     * emptyList stands only until the first emission.
     */
    val allSongs: StateFlow<List<Song>> =
        database.songsInLibrary().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
