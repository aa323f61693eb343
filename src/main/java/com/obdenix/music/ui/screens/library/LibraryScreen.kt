/*
 * Builds the library tab and the controls its screens share. LibraryScreen keeps the chosen chip's
 * string resource id and draws the matching screen below the chip row. SearchTopBar and SortHeader
 * hold no state of their own beyond an open menu: they report each change through callbacks and
 * leave the state to the caller. minCellWidth and shareLink are small helpers beside them.
 */
package com.obdenix.music.ui.screens.library

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.GridItemSize
import com.obdenix.music.ui.screens.library.local.LocalFilesScreen

/** The library tab: a chip per library screen, and the chosen screen below. */
@Composable
fun LibraryScreen(navController: NavController) {
    // The string resource ids serve both as the chip labels and as the keys the when below
    // switches on.
    val screens = listOf(R.string.mix, R.string.songs, R.string.artists, R.string.albums, R.string.podcasts, R.string.local_files)
    // rememberSaveable keeps the chosen id, an Int, across configuration changes and process
    // recreation; Mix is the default.
    var selected by rememberSaveable { mutableStateOf(R.string.mix) }
    Column(Modifier.fillMaxSize()) {
        // horizontalScroll lets the six chips scroll sideways when they don't fit the width.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            screens.forEach { screen ->
                FilterChip(selected = screen == selected, onClick = { selected = screen }, label = { Text(stringResource(screen)) })
            }
        }
        // Any id not listed, which here is only local_files, falls to the else branch.
        when (selected) {
            R.string.mix -> LibraryMixScreen(navController)
            R.string.songs -> LibrarySongsScreen(navController)
            R.string.artists -> LibraryArtistsScreen(navController)
            R.string.albums -> LibraryAlbumsScreen()
            R.string.podcasts -> LibraryPodcastsScreen(navController)
            else -> LocalFilesScreen(navController)
        }
    }
}

/** A screen's title with a search button; while searching, the query field and a button that closes it. */
@Composable
internal fun SearchTopBar(
    title: @Composable () -> Unit,
    searchIcon: @Composable () -> Unit,
    closeIcon: @Composable () -> Unit,
    query: String?,
    onQueryChange: (String?) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null query means the bar is closed. An empty string means search is open with nothing
        // typed yet, so the search button passes "" to open it and the close button passes null.
        if (query == null) {
            // weight(1f) lets the title take the space the icon leaves, which pushes the button to
            // the row's end.
            Box(Modifier.weight(1f)) { ProvideTextStyle(MaterialTheme.typography.titleLarge, title) }
            IconButton(onClick = { onQueryChange("") }, content = searchIcon)
        } else {
            TextField(query, onQueryChange, Modifier.weight(1f), singleLine = true)
            IconButton(onClick = { onQueryChange(null) }, content = closeIcon)
        }
    }
}

/** The sort type (a menu of [sortTypes]), the sort direction and the grid item size, each changed by a button. */
@Composable
internal fun <T : Enum<T>> SortHeader(
    sortType: T,
    sortTypes: List<T>,
    onSortType: (T) -> Unit,
    descending: Boolean,
    onDescending: (Boolean) -> Unit,
    gridItemSize: GridItemSize,
    onGridItemSize: (GridItemSize) -> Unit,
    trailingContent: @Composable () -> Unit = {},
) {
    // Only the menu's open flag is kept here; sort type, direction and size belong to the caller.
    var expanded by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box {
            // The label is the enum constant's name exactly as declared.
            TextButton(onClick = { expanded = true }) { Text(sortType.name) }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                sortTypes.forEach { type ->
                    DropdownMenuItem(text = { Text(type.name) }, onClick = {
                        expanded = false
                        onSortType(type)
                    })
                }
            }
        }
        // onDescending receives the inverted flag. The label names the current direction, not the
        // one a tap would choose.
        TextButton(onClick = { onDescending(!descending) }) {
            Text(stringResource(if (descending) R.string.sort_descending else R.string.sort_ascending))
        }
        // The weighted empty box pushes trailingContent and the size button to the row's end.
        Box(Modifier.weight(1f))
        trailingContent()
        // Toggles: BIG becomes SMALL, and any other size becomes BIG.
        TextButton(onClick = { onGridItemSize(if (gridItemSize == GridItemSize.BIG) GridItemSize.SMALL else GridItemSize.BIG) }) {
            Text(gridItemSize.name)
        }
    }
}

/** The grid cells' least width for [size]. */
internal fun GridItemSize.minCellWidth() = if (this == GridItemSize.BIG) 160.dp else 112.dp

/** Offers [link] to the apps that share text. */
internal fun Context.shareLink(link: String) =
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
