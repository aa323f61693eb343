/*
 * Builds one mixed list from the library database, plus a separate list of the account's Spotify
 * playlists fetched once at creation. The database artists come first, sorted by creation date
 * with descending on, followed by songs and downloaded episodes merged. distinctBy keeps the first
 * item of each id among songs and episodes only, so a song and an episode sharing an id keep the
 * song; artists are not deduplicated. Example: songs a, b and episodes b, c give a, b, c after the
 * artists. The local list recomputes on every emission of any of the three flows.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.constants.ArtistFilter
import com.obdenix.music.constants.ArtistSortType
import com.obdenix.music.db.LibraryMixEpisodesFlow
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.utils.SyncUtils
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyPlaylist
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryMixViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /** The library's artists, latest first, then its songs and the downloaded episodes. */
    val localItems: StateFlow<List<LocalItem>> =
        combine(
            database.artists(ArtistFilter.LIBRARY, ArtistSortType.CREATE_DATE, true),
            database.songsInLibrary(),
            LibraryMixEpisodesFlow(database.downloadedEpisodes()),
        ) { artists, songs, episodes -> artists + (songs + episodes).distinctBy { it.id } }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** The account's Spotify playlists, listed before the local items; empty while no Spotify account is read. */
    val spotifyPlaylists = MutableStateFlow<List<SpotifyPlaylist>>(emptyList())

    init {
        // Requests one page of at most 50 playlists. A failure is dropped and leaves the list
        // empty, and playlists past the 50th are never requested. The coroutine ends when the
        // ViewModel is cleared.
        viewModelScope.launch { Spotify.myPlaylists(limit = 50).onSuccess { spotifyPlaylists.value = it.items } }
    }
}
