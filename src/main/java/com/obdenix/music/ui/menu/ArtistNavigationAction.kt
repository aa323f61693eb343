package com.obdenix.music.ui.menu

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obdenix.spotify.models.SpotifySimpleArtist
import kotlinx.coroutines.CoroutineScope

/**
 * Per-artist tap handler for the "Go to Artist" dialog in [SpotifyTrackMenu].
 *
 * Closes the dialog, then resolves the artist by name and navigates to it.
 */
internal class ArtistNavigationAction(
    private val artist: SpotifySimpleArtist,
    private val showSelectArtistDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val onDismiss: () -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden first. Only the artist's name is passed on, so the artist is looked
        // up by name, not by id.
        showSelectArtistDialog.value = false
        resolveAndNavigateToArtist(
            coroutineScope,
            navController,
            onDismiss,
            context,
            artist.name,
        )
    }
}
