/*
 * More-options icon button for an artist row; clicking it runs ArtistClickMenuAction, which shows
 * the artist menu sheet for the given item in the menu state.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.obdenix.music.R
import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.ui.component.MenuState
import kotlinx.coroutines.CoroutineScope

@Composable
fun RowScope.ArtistMenuButton(
    menuState: MenuState,
    item: LocalItem,
    coroutineScope: CoroutineScope,
) {
    IconButton(
        onClick =
            remember(menuState, item, coroutineScope) {
                ArtistClickMenuAction(
                    menuState = menuState,
                    item = item,
                    scope = coroutineScope,
                )
            },
    ) {
        // With contentDescription null, accessibility services read no label for this icon.
        Icon(
            painter = painterResource(R.drawable.more_vert),
            contentDescription = null,
        )
    }
}
