/*
 * Click handler that opens the podcast episode playlist menu for one podcast in the shared menu
 * state.
 */
package com.obdenix.music.ui.screens.library

import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.PodcastEntity
import com.obdenix.music.ui.component.MenuState

/**
 * Shows the [PodcastEpisodePlaylistMenu] for a podcast; the menu dismisses
 * itself through [MenuState.dismiss].
 */
internal class ShowPodcastMenu(
    private val menuState: MenuState,
    private val podcast: PodcastEntity,
    private val database: MusicDatabase,
) : () -> Unit {
    override fun invoke() {
        // Constructing the handler only stores references; the menu is put into the menu state
        // only when invoke runs.
        menuState.show {
            PodcastEpisodePlaylistMenu(
                podcast = podcast,
                database = database,
                onDismiss = menuState::dismiss,
            )
        }
    }
}
