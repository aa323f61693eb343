/*
 * Opens an artist screen by route: an Artist with id X navigates to artist/X.
 */
package com.obdenix.music.ui.screens.library

import androidx.navigation.NavController
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.db.entities.LocalItem

internal class ArtistNavigateAction(
    private val navController: NavController,
    private val item: LocalItem,
) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the item is not an Artist.
        navController.navigate("artist/${(item as Artist).id}")
    }
}
