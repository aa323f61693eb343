/*
 * More-options icon button for a library song row; clicking it runs a LibrarySongMenuClick built
 * from the menu state, the item and the navigation controller.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.ui.component.MenuState

@Composable
fun RowScope.LibrarySongMenuButton(
    menuState: MenuState,
    item: LocalItem,
    navController: NavController,
) {
    IconButton(
        onClick =
            remember(menuState, item, navController) {
                LibrarySongMenuClick(
                    menuState = menuState,
                    item = item,
                    navController = navController,
                )
            },
    ) {
        // The icon has a null contentDescription, so screen readers get no label for it.
        Icon(
            painter = painterResource(R.drawable.more_vert),
            contentDescription = null,
        )
    }
}
