/*
 * Suspends until the given LibraryArtistsViewModel's sync call returns.
 */
package com.obdenix.music.ui.screens.library

import com.obdenix.music.viewmodels.LibraryArtistsViewModel

internal suspend fun syncLibraryArtists(viewModel: LibraryArtistsViewModel) {
    viewModel.sync()
}
