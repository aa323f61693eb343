/*
 * Click handler that opens the artist menu sheet for one library item through the shared
 * MenuState, passing along the item and coroutine scope.
 */
package com.obdenix.music.ui.screens.library

import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.ui.component.MenuState
import kotlinx.coroutines.CoroutineScope

internal class ArtistClickMenuAction(
    private val menuState: MenuState,
    private val item: LocalItem,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        menuState.show(
            content = { ArtistClickMenuSheet(item, scope, menuState) },
        )
    }
}
