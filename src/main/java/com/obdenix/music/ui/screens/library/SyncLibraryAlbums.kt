/*
 * Hands an album sync request straight to the given view model.
 */
package com.obdenix.music.ui.screens.library

import com.obdenix.music.viewmodels.LibraryAlbumsViewModel

fun syncLibraryAlbums(viewModel: LibraryAlbumsViewModel) {
    viewModel.sync()
}
