/*
 * Turns three database flows into StateFlows the UI can read at any moment: downloaded podcast
 * episodes, podcasts in the library and podcast channels. Each starts on its first collector, runs
 * until the ViewModel is cleared and begins as an empty list. refreshAll hands the sync to
 * SyncUtils.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.PodcastEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LibraryPodcastsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * The empty list is only the value before the database's first emission, not a sign that
     * nothing is downloaded.
     */
    val downloadedEpisodes: StateFlow<List<Song>> =
        database.downloadedPodcastEpisodes().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val podcasts: StateFlow<List<PodcastEntity>> =
        database.podcastsInLibrary().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val channels: StateFlow<List<ArtistEntity>> =
        database.podcastChannels().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Suspends until syncPodcasts returns; the lists above change only through their database
     * flows.
     */
    suspend fun refreshAll() = syncUtils.syncPodcasts()
}
