/*
 * Closes the shared menu when a track menu opened by tapping a track row asks to be dismissed.
 */
package com.obdenix.music.ui.screens

import com.obdenix.music.ui.component.MenuState

/** Bound function reference to [MenuState.dismiss]. */
internal class DismissTrackMenuFromRow(
    private val menuState: MenuState
) : () -> Unit {
    override fun invoke() {
        menuState.dismiss()
    }
}
