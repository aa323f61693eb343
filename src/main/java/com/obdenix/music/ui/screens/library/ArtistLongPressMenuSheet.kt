/*
 * Sheet content opened by the artist long-press action: renders ArtistMenu for the item, with a
 * dismiss callback that closes the same menu state.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.ui.component.MenuState
import com.obdenix.music.ui.menu.ArtistMenu
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.ArtistLongPressMenuSheet(
    item: LocalItem,
    scope: CoroutineScope,
    state: MenuState,
) {
    // A non-Artist item makes the cast throw ClassCastException; remember keyed on state reuses
    // one callback while state stays the same.
    ArtistMenu(
        artist = item as Artist,
        coroutineScope = scope,
        onDismiss = remember(state) { ArtistMenuDismissOnLongPress(state) },
    )
}
