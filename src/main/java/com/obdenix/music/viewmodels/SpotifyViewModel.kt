/*
 * Fetches the user's Spotify library once at creation and publishes either its items or the
 * failure's message. Both results live in MutableStateFlows that nothing here writes again, so a
 * retry needs a new ViewModel.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyLibraryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpotifyViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel() {
    /** The top of the user's Spotify library: folders and playlists, one page of at most 50. */
    val libraryItems = MutableStateFlow<List<SpotifyLibraryItem>>(emptyList())
    /**
     * Null unless the library request fails.
     */
    val error = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // onSuccess and onFailure run for exclusive outcomes, so exactly one flow changes.
            // Only the first page is read, with myLibrary's defaults of limit 50 and offset 0.
            Spotify.myLibrary().onSuccess { libraryItems.value = it.items }.onFailure { error.value = it.message }
        }
    }
}
