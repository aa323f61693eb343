/*
 * Lists the library's songs from the view model's flow as rows that mark the song now playing.
 * LibrarySongMenuClick is an onClick handler that opens SongMenu for a row through the shared
 * MenuState; the local files screen uses it as well.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.currentMediaId
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.component.MenuState
import com.obdenix.music.ui.menu.SongMenu
import com.obdenix.music.viewmodels.LibrarySongsViewModel

/** The library's songs, the latest added first, each with its menu button. */
@Composable
fun LibrarySongsScreen(
    navController: NavController,
    viewModel: LibrarySongsViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    val songs by viewModel.allSongs.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        // Rows are keyed by song id, so ids must be unique in the list, or LazyColumn throws on a
        // duplicate key.
        items(songs, key = { it.id }) { song -> LibrarySongListItem(song, menuState, navController) }
    }
}

@Composable
internal fun LibrarySongListItem(song: Song, menuState: MenuState, navController: NavController) {
    // The row counts as active when its id matches currentMediaId(). Its subtitle is the artist
    // names joined with ", ".
    ListItem(
        title = song.song.title,
        subtitle = song.artists.joinToString { it.name },
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
        trailingContent = { LibrarySongMenuButton(menuState, song, navController) },
        isActive = song.id == currentMediaId(),
    )
}

/** Opens the song menu of a library song row. */
internal class LibrarySongMenuClick(
    private val menuState: MenuState,
    private val item: LocalItem,
    private val navController: NavController,
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed straight as onClick. item must be a Song,
     * or the cast throws ClassCastException when the menu content runs.
     */
    override fun invoke() {
        menuState.show {
            SongMenu(
                originalSong = item as Song,
                navController = navController,
                onDismiss = menuState::dismiss,
            )
        }
    }
}
