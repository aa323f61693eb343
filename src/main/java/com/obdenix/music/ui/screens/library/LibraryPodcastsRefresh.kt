package com.obdenix.music.ui.screens.library

import androidx.compose.runtime.MutableState
import com.obdenix.music.viewmodels.LibraryPodcastsViewModel

/**
 * Refresh the user's podcast library, then clear the pull-to-refresh indicator.
 */
internal suspend fun refreshPodcasts(
    viewModel: LibraryPodcastsViewModel,
    isRefreshing: MutableState<Boolean>,
) {
    viewModel.refreshAll()
    // Cleared only after refreshAll returns; if it throws, the indicator stays on.
    isRefreshing.value = false
}
