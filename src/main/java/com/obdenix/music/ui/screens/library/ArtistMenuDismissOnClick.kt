/*
 * Dismiss callback for the artist click menu; invoking it closes the held menu state.
 */
package com.obdenix.music.ui.screens.library

import com.obdenix.music.ui.component.MenuState

internal class ArtistMenuDismissOnClick(
    private val menuState: MenuState,
) : Function0<Unit> {
    override fun invoke() {
        menuState.dismiss()
    }
}
