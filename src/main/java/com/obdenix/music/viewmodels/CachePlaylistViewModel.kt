/*
 * Lists the songs held in the player and download caches, most recently used first. The cache keys
 * are read once, when the view model is built. The database query then supplies the song rows,
 * which are sorted back into that order. Later changes to the caches are not seen.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.SimpleCache
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/**
 * A key found in both caches takes its latest use. For example, touched at 500 in one cache and
 * 900 in the other, it sorts by 900 and appears once. A key with no spans is dropped, and ids the
 * database has no song for do not appear.
 */
@HiltViewModel
class CachePlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val playerCache: SimpleCache,
    val downloadCache: SimpleCache,
) : ViewModel() {
    /** Ids the two caches hold, the latest used first. */
    private val cachedIds: List<String> =
        listOf(playerCache, downloadCache)
            .flatMap { cache -> cache.keys.mapNotNull { key -> cache.getCachedSpans(key).maxOfOrNull { it.lastTouchTimestamp }?.let { key to it } } }
            .sortedByDescending { it.second }
            .map { it.first }
            .distinct()

    /** The songs held in the player and download caches, in [cachedIds] order. */
    val cachedSongs: StateFlow<List<Song>> =
        database.songsByIds(cachedIds)
            .map { songs -> songs.sortedBy { cachedIds.indexOf(it.id) } }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
