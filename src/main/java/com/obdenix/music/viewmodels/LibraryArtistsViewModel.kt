/*
 * Keeps one library screen's artist list in step with three inputs: the in-memory filter, and the
 * sort type and direction saved in the DataStore preferences. combine joins the newest value of
 * each into a Triple. flatMapLatest then cancels the running database query whenever any of the
 * three changes, so only the latest choice reaches allArtists.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.constants.ArtistFilter
import com.obdenix.music.constants.ArtistSortType
import com.obdenix.music.constants.artistSortDescendingKey
import com.obdenix.music.constants.artistSortTypeKey
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.ui.screens.library.ArtistSortTypeCollector
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LibraryArtistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /** Which artists are listed; the sort type and direction are the saved preferences. */
    val filter = MutableStateFlow(ArtistFilter.LIBRARY)

    /**
     * The flow builder hands its own collector to ArtistSortTypeCollector, along with the key and
     * the fallback CREATE_DATE. Eagerly starts this read when the ViewModel is built, and
     * CREATE_DATE is the value until the first preference arrives.
     */
    val sortType: StateFlow<ArtistSortType> =
        flow { context.dataStore.data.collect(ArtistSortTypeCollector(this, artistSortTypeKey, ArtistSortType.CREATE_DATE)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ArtistSortType.CREATE_DATE)

    /**
     * A missing preference counts as true; Eagerly starts the read at construction, so the value
     * is ready before any screen collects it.
     */
    val descending: StateFlow<Boolean> =
        context.dataStore.data.map { it[artistSortDescendingKey] ?: true }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Lazily starts the query at the first subscriber and keeps it until the ViewModel is cleared;
     * the empty list only stands before the database's first emission. Example: setting filter
     * while the preferences hold CREATE_DATE and true emits Triple(newFilter, CREATE_DATE, true),
     * and the old query is cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val allArtists: StateFlow<List<Artist>> =
        combine(filter, sortType, descending, ::Triple)
            .flatMapLatest { (filter, sortType, descending) -> database.artists(filter, sortType, descending) }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Suspends the caller until syncLibraryArtists returns, then passes its result through.
     */
    suspend fun sync() = syncUtils.syncLibraryArtists()
}
