/*
 * Shows the library's artists in one lazy grid, which acts as a list when fixed at one column and
 * as an adaptive grid otherwise. A full-width header holds the search bar, source filter chips,
 * and the sort header with a list/grid toggle. The filter goes straight into the view model's
 * state, sort settings and grid size go to the preferences store, and the query and layout toggle
 * stay in saveable local state. Tapping an artist navigates to it; long press opens its menu, and
 * in list mode a trailing button does too.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.ArtistFilter
import com.obdenix.music.constants.ArtistSortType
import com.obdenix.music.constants.GridItemSize
import com.obdenix.music.constants.artistSortDescendingKey
import com.obdenix.music.constants.artistSortTypeKey
import com.obdenix.music.constants.gridItemSizeKey
import com.obdenix.music.ui.component.GridItem
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.LibraryArtistsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The library's artists, as a list or a grid; tap opens an artist, long press or its button opens its menu. */
@Composable
fun LibraryArtistsScreen(
    navController: NavController,
    viewModel: LibraryArtistsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val filter by viewModel.filter.collectAsState()
    val sortType by viewModel.sortType.collectAsState()
    val descending by viewModel.descending.collectAsState()
    // Subscribed once per composition, since remember has no key. Until the store emits, and as
    // the collector's fallback, the size is BIG.
    val gridItemSize by remember {
        flow { context.dataStore.data.collect(GridItemSizeCollector(this, gridItemSizeKey, GridItemSize.BIG)) }
    }.collectAsState(GridItemSize.BIG)
    val artists by viewModel.allArtists.collectAsState()
    var query by rememberSaveable { mutableStateOf<String?>(null) }
    // Starts as a list. Saveable, so the choice survives rotation, but it is never stored as a
    // preference.
    var grid by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit: a single sync when the screen enters composition.
    LaunchedEffect(Unit) { syncLibraryArtists(viewModel) }

    // Fixed(1) turns the grid into a single-column list, so both layouts share one lazy container
    // and its item keys.
    LazyVerticalGrid(columns = if (grid) GridCells.Adaptive(gridItemSize.minCellWidth()) else GridCells.Fixed(1)) {
        // Spans all columns, so in grid mode the header is not squeezed into one cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column {
                SearchTopBar(
                    title = ComposableSingletonsLibraryArtistsScreenKt.artistsTitle,
                    searchIcon = ComposableSingletonsLibraryArtistsScreenKt.searchIcon,
                    closeIcon = ComposableSingletonsLibraryArtistsScreenKt.closeIcon,
                    query = query,
                    onQueryChange = { query = it },
                )
                Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chips are mutually exclusive: each is selected only when it equals the
                    // current filter. A tap sets the view model's filter directly and writes
                    // nothing to preferences.
                    listOf(ArtistFilter.LIBRARY to R.string.library, ArtistFilter.BOOKMARKED to R.string.bookmarked, ArtistFilter.SPOTIFY to R.string.spotify).forEach { (value, label) ->
                        FilterChip(selected = filter == value, onClick = { viewModel.filter.value = value }, label = { Text(stringResource(label)) })
                    }
                }
                SortHeader(
                    sortType = sortType,
                    sortTypes = ArtistSortType.entries,
                    onSortType = { coroutineScope.launch { saveArtistSortType(context, artistSortTypeKey, it) } },
                    descending = descending,
                    onDescending = { value -> coroutineScope.launch { context.dataStore.edit { it[artistSortDescendingKey] = value } } },
                    gridItemSize = gridItemSize,
                    onGridItemSize = { coroutineScope.launch { saveGridItemSize(context, gridItemSizeKey, it) } },
                ) {
                    // The label names the layout a tap switches to, not the current one.
                    TextButton(onClick = { grid = !grid }) { Text(stringResource(if (grid) R.string.view_list else R.string.view_grid)) }
                }
            }
        }
        // A null or empty query keeps every artist; otherwise names are matched
        // case-insensitively. The non-null assertion is reached only once that check has failed.
        items(artists.filter { query.isNullOrEmpty() || it.artist.name.contains(query!!, ignoreCase = true) }, key = { it.id }) { artist ->
            val modifier = Modifier.combinedClickable(
                onClick = ArtistNavigateAction(navController, artist),
                onLongClick = ArtistLongPressAction(haptic, menuState, artist, coroutineScope),
            )
            if (grid) {
                // Grid cells have no subtitle and no menu button, so there the menu is reachable
                // only by long press.
                GridItem(
                    modifier = modifier,
                    title = { Text(artist.artist.name, maxLines = 1) },
                    subtitle = {},
                    thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                    fillMaxWidth = true,
                )
            } else {
                ListItem(
                    modifier = modifier,
                    title = artist.artist.name,
                    subtitle = null,
                    thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                    trailingContent = { ArtistMenuButton(menuState, artist, coroutineScope) },
                )
            }
        }
    }
}
