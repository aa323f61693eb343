/*
 * Builds the sort dropdown's items as a composable function object that callers can pass wherever
 * menu content of type ColumnScope is expected. The caller supplies the current sort type, a
 * callback and the menu's expanded state, and it owns that state. The highlighted item reflects
 * the constructor's sortType, so a new selection only shows once a new instance is built with it.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.obdenix.music.R
import com.obdenix.music.constants.SpotifySortType

// Dropdown content of the sort header: one item per sort type, the selected one marked by a radio icon.
internal class SpotifySortHeaderMenu(
    private val onSortTypeChange: (SpotifySortType) -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val sortType: SpotifySortType,
) : @Composable (ColumnScope) -> Unit {
    /**
     * A click reports the chosen type first, then sets the shared expanded state to false so the
     * caller's menu closes.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Items follow the enum's declaration order; if sortType is the second entry, only the
        // second item gets the checked icon.
        SpotifySortType.entries.forEach { type ->
            DropdownMenuItem(
                text = { SortHeaderLabel(type) },
                onClick = {
                    onSortTypeChange(type)
                    menuExpanded.value = false
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(
                            if (sortType == type)
                                R.drawable.radio_button_checked
                            else
                                R.drawable.radio_button_unchecked
                        ),
                        contentDescription = null,
                    )
                },
            )
        }
    }
}
