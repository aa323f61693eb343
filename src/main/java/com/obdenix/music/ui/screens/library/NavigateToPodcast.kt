package com.obdenix.music.ui.screens.library

import androidx.navigation.NavController
import com.obdenix.music.db.entities.PodcastEntity

/**
 * Opens the online detail screen of a saved podcast.
 */
internal class NavigateToPodcast(
    private val navController: NavController,
    private val podcast: PodcastEntity,
) : () -> Unit {
    override fun invoke() {
        // The id goes into the route as-is, without any URL encoding.
        navController.navigate("online_podcast/${podcast.id}")
    }
}
