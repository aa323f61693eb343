/*
 * Draws a trailing icon button inside a row that, when clicked, opens a song menu for one episode
 * through the shared menu state.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.entities.Song
import com.obdenix.music.ui.component.MenuState
import com.obdenix.music.ui.menu.SongMenu

/**
 * Trailing button of an episode row that opens the [SongMenu] for the episode.
 */
@Composable
internal fun RowScope.EpisodeMenuButton(
    episode: Song,
    navController: NavController,
    menuState: MenuState,
) {
    // The menu content is handed to menuState.show as a lambda, so SongMenu is built only after a
    // click, not each time the row recomposes.
    IconButton(
        onClick = {
            menuState.show {
                // Passing menuState::dismiss lets the menu close itself through the same MenuState
                // that opened it.
                SongMenu(
                    originalSong = episode,
                    navController = navController,
                    onDismiss = menuState::dismiss,
                )
            }
        },
    ) {
        Icon(
            painter = painterResource(R.drawable.more_vert),
            contentDescription = stringResource(R.string.more_options),
        )
    }
}
