/*
 * Callable that navigates to the artist screen, building the route from the stored channel's id.
 */
package com.obdenix.music.ui.screens.library

import androidx.navigation.NavController
import com.obdenix.innertube.models.ArtistItem

internal class NavigateToArtist(
    private val navController: NavController,
    private val channel: ArtistItem,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("artist/${channel.id}")
    }
}
