/*
 * Shows the user's uploaded songs from the database and can refresh them from the online service.
 * syncUploadedSongs writes each fetched upload into the songs table, along with its artist links.
 * The list itself is read only from the database, never from the request.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.innertube.YouTube
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The uploads playlist: the songs the user uploaded. */
@HiltViewModel
class AutoPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * Starts empty and is collected from first use until the view model is cleared.
     */
    val uploadedSongs: StateFlow<List<Song>> =
        database.uploadedSongs().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** Saves the songs uploaded to the service into the database, marked uploaded, with their artists. */
    fun syncUploadedSongs() {
        viewModelScope.launch(Dispatchers.IO) {
            // One timestamp serves the whole batch, so every new song gets the same date and the
            // same library time.
            val now = System.currentTimeMillis()
            // A failed request gives null and the sync does nothing. Songs no longer listed by the
            // service are left as they are.
            YouTube.uploadedSongs().getOrNull()?.forEach { item ->
                val old = database.getSongById(item.id)?.song
                // An existing row keeps its fields and library time, getting now only if it had
                // none, and gains isUploaded. A new row gets the item's title and its duration, or
                // -1 when that is unknown, with now as both its date and its library time.
                database.upsert(
                    (old ?: SongEntity(id = item.id, title = item.title, duration = item.duration ?: -1, date = now))
                        .copy(isUploaded = true, inLibrary = old?.inLibrary ?: now),
                )
                // Artists without an id are skipped but still use up a position. For artists A, B
                // with no id, and C, the links are A at 0 and C at 2.
                item.artists.forEachIndexed { position, artist ->
                    val artistId = artist.id ?: return@forEachIndexed
                    database.insert(ArtistEntity(id = artistId, name = artist.name))
                    database.insert(SongArtistMap(item.id, artistId, position))
                }
            }
        }
    }
}
