/*
 * Builds the items of a dropdown that picks how a playlist's songs are sorted, with one item per
 * PlaylistSongSortType constant, each labelled from a string resource. Clicking an item passes its
 * type to the callback and then closes the menu by setting the shared expanded state to false. The
 * sort type fixed at construction shows a check icon, and every other item shows a drag handle.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.DragHandle
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdenix.music.R
import com.obdenix.music.constants.PlaylistSongSortType

// Dropdown menu content with one item per playlist song sort type.
class SortHeaderDropdownContent(
    private val onSortTypeChange: (PlaylistSongSortType) -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val sortType: PlaylistSongSortType,
) {
    /**
     * As a ColumnScope extension declared inside the class, this can only be called where both an
     * instance and a column receiver are in scope, such as a menu's content lambda.
     */
    @Composable
    fun ColumnScope.invoke() {
        // Items appear in the enum's declaration order.
        PlaylistSongSortType.values().forEach { playlistSongSortType ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = when (playlistSongSortType) {
                            // The when has no else branch, so a new sort type will not compile
                            // until it gets a label here.
                            PlaylistSongSortType.CUSTOM -> stringResource(R.string.sort_by_custom)
                            PlaylistSongSortType.CREATE_DATE -> stringResource(R.string.sort_by_create_date)
                            PlaylistSongSortType.NAME -> stringResource(R.string.sort_by_name)
                            PlaylistSongSortType.RELEASE_DATE -> stringResource(R.string.sort_by_release_date)
                            PlaylistSongSortType.PLAY_TIME -> stringResource(R.string.sort_by_play_time)
                        },
                    )
                },
                onClick = {
                    onSortTypeChange(playlistSongSortType)
                    menuExpanded.value = false
                },
                trailingIcon = {
                    Icon(
                        imageVector = if (sortType == playlistSongSortType) Icons.Rounded.Check else Icons.Rounded.DragHandle,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                },
            )
        }
    }
}
