/*
 * Holds whether the shared menu sheet is open and what it shows, as Compose state so readers
 * recompose; only show and dismiss change either value.
 */
package com.obdenix.music.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The one menu sheet of the app: screens show their menu content in it, and dismiss it. */
class MenuState {
    var isVisible by mutableStateOf(false)
        private set
    var content by mutableStateOf<@Composable ColumnScope.() -> Unit>({})
        private set

    fun show(content: @Composable ColumnScope.() -> Unit) {
        // The content is set before the sheet becomes visible, so it opens on the new menu;
        // dismiss leaves the old content in place.
        this.content = content
        isVisible = true
    }

    fun dismiss() {
        isVisible = false
    }
}

val LocalMenuState = compositionLocalOf { MenuState() }
