/*
 * Shows the library's albums in an adaptive grid. Its first item spans the full width and holds a
 * search bar and a sort header. Sort order and direction come from the view model, while grid size
 * is read straight from the preferences store. The header's callbacks write all three back to that
 * store in coroutines tied to this composition, and the search query filters the albums locally by
 * title.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.datastore.preferences.core.edit
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.obdenix.music.R
import com.obdenix.music.constants.AlbumSortType
import com.obdenix.music.constants.GridItemSize
import com.obdenix.music.constants.albumSortDescendingKey
import com.obdenix.music.constants.albumSortTypeKey
import com.obdenix.music.constants.gridItemSizeKey
import com.obdenix.music.ui.component.GridItem
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.LibraryAlbumsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The library's albums in a grid, under a header that sorts them and sizes the grid. */
@Composable
fun LibraryAlbumsScreen(viewModel: LibraryAlbumsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sortType by viewModel.sortType.collectAsState()
    val descending by viewModel.descending.collectAsState()
    // Remembered without keys, so the store is subscribed once per composition. BIG shows until
    // the first preference arrives, and the collector is given it as the fallback.
    val gridItemSize by remember {
        flow { context.dataStore.data.collect(LibraryAlbumsGridSizePreferenceCollector(this, gridItemSizeKey, GridItemSize.BIG)) }
    }.collectAsState(GridItemSize.BIG)
    val albums by viewModel.allAlbums.collectAsState()
    // Saveable, so the query survives configuration changes; null means the search bar is closed.
    var query by rememberSaveable { mutableStateOf<String?>(null) }

    // Runs once when the screen enters composition, not on recompositions.
    LaunchedEffect(Unit) { syncLibraryAlbums(viewModel) }

    // Adaptive columns: as many as fit at the chosen size's minimum cell width.
    LazyVerticalGrid(columns = GridCells.Adaptive(gridItemSize.minCellWidth())) {
        // Spans every column, so the header sits above the grid instead of taking one cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column {
                SearchTopBar(
                    title = ComposableSingletonsLibraryAlbumsScreenKt.albumsTitle,
                    searchIcon = ComposableSingletonsLibraryAlbumsScreenKt.searchIcon,
                    closeIcon = ComposableSingletonsLibraryAlbumsScreenKt.closeIcon,
                    query = query,
                    onQueryChange = { query = it },
                )
                SortHeader(
                    sortType = sortType,
                    sortTypes = AlbumSortType.entries,
                    onSortType = { coroutineScope.launch { writeAlbumSortPreference(context, albumSortTypeKey, it) } },
                    descending = descending,
                    onDescending = { value -> coroutineScope.launch { context.dataStore.edit { it[albumSortDescendingKey] = value } } },
                    gridItemSize = gridItemSize,
                    onGridItemSize = { coroutineScope.launch { writeGridItemSizePreference(context, gridItemSizeKey, it) } },
                )
            }
        }
        // A null or empty query shows every album. Otherwise titles are matched
        // case-insensitively, so "night" finds "Night Drive". The non-null assertion is reached
        // only after that check fails.
        items(albums.filter { query.isNullOrEmpty() || it.title.contains(query!!, ignoreCase = true) }, key = { it.id }) { album ->
            GridItem(
                title = { Text(album.title, maxLines = 1) },
                subtitle = { Text(listOfNotNull(album.year?.toString(), album.songCount.toString()).joinToString(" • "), style = MaterialTheme.typography.bodySmall) },
                thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                fillMaxWidth = true,
            )
        }
    }
}
