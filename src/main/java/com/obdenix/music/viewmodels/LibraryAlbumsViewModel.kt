/*
 * Serves the library's album list in the order the user last chose. The sort type and direction
 * are read from the preferences store, and any change to either replaces the database query. sync
 * asks SyncUtils to bring the library's albums in line, off the main thread.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.constants.AlbumSortType
import com.obdenix.music.constants.albumSortDescendingKey
import com.obdenix.music.constants.albumSortTypeKey
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.AlbumEntity
import com.obdenix.music.ui.screens.library.LibraryAlbumsSortPreferenceCollector
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryAlbumsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * Values come from LibraryAlbumsSortPreferenceCollector, given this flow's collector, the key
     * and CREATE_DATE as the default. CREATE_DATE also stands until the store is read.
     */
    val sortType: StateFlow<AlbumSortType> =
        flow { context.dataStore.data.collect(LibraryAlbumsSortPreferenceCollector(this, albumSortTypeKey, AlbumSortType.CREATE_DATE)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, AlbumSortType.CREATE_DATE)

    /**
     * Descending unless the stored value is false.
     */
    val descending: StateFlow<Boolean> =
        context.dataStore.data.map { it[albumSortDescendingKey] ?: true }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Both inputs start from defaults, so the first query, CREATE_DATE descending, can run before
     * the store is read and then be replaced. flatMapLatest cancels the old query on each change,
     * so a late result from the previous order never overwrites the new one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val allAlbums: StateFlow<List<AlbumEntity>> =
        combine(sortType, descending, ::Pair)
            .flatMapLatest { (sortType, descending) -> database.albums(sortType, descending) }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    fun sync() {
        // Runs on the IO dispatcher in the view model's scope, so clearing the view model cancels
        // it. The list changes only through the database query above.
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncLibraryAlbums() }
    }
}
