/*
 * Holds the playlist screen that the cached and uploaded lists share, with its menus.
 * SongsPlaylistScreen sorts and filters the songs into one list of media items. That same list
 * feeds play, shuffle, the all-songs menu and every row, so what is shown is what gets queued.
 * PlaylistIcons carries the composable lambdas for its buttons and empty rows.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.PlaylistSongSortType
import com.obdenix.music.db.entities.Song
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.component.currentMediaId

/** The songs in [sortType] order: CUSTOM keeps the playlist's own, the others put the highest first, NAME from A. */
fun List<Song>.sortedAs(sortType: PlaylistSongSortType): List<Song> = when (sortType) {
    // CUSTOM returns the same list instance, unsorted.
    PlaylistSongSortType.CUSTOM -> this
    // A missing date counts as 0 and sinks to the end: dates null, 5, 3 sort as 5, 3, null.
    PlaylistSongSortType.CREATE_DATE -> sortedByDescending { it.song.date ?: 0L }
    // Lowercasing makes the order ignore case. "abba" and "Abba" compare equal and keep their
    // order, since sortedBy is stable.
    PlaylistSongSortType.NAME -> sortedBy { it.song.title.lowercase() }
    // A missing year counts as 0 and goes last.
    PlaylistSongSortType.RELEASE_DATE -> sortedByDescending { it.song.year ?: 0 }
    PlaylistSongSortType.PLAY_TIME -> sortedByDescending { it.song.totalPlayTime }
}

/** A "Sort" button that opens [menu], which gets the state that keeps the menu open. */
@Composable
fun SortHeader(menu: @Composable ColumnScope.(MutableState<Boolean>) -> Unit) {
    // Only the open flag lives here; the caller's menu decides what each entry does.
    val menuExpanded = remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { menuExpanded.value = true }) { Text(stringResource(R.string.sort_by)) }
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
            // Passing the flag lets an entry close the menu after it acts.
            menu(menuExpanded)
        }
    }
}

/** Menu entries that put [items] after the current one or at the end of the queue. */
@Composable
fun SongsMenu(items: List<MediaItem>, onDismiss: () -> Unit) {
    // Without a player connection, no entries are drawn at all.
    val playerConnection = LocalPlayerConnection.current ?: return
    // playNext inserts right after the current item, so the list goes in reversed. For A, B, C it
    // adds C, then B, then A, and the queue then reads A, B, C after the current one.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.playlist_play_next)) },
        onClick = {
            items.asReversed().forEach(playerConnection::playNext)
            onDismiss()
        },
    )
    // addToQueue appends, so forward order keeps the list's order at the end of the queue.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.playlist_add_to_queue)) },
        onClick = {
            items.forEach(playerConnection::addToQueue)
            onDismiss()
        },
    )
}

/** A song row; its [menuIcon] button opens [SongsMenu] for it. */
@Composable
fun MediaListItem(item: MediaItem, onClick: () -> Unit, menuIcon: @Composable () -> Unit) {
    val menuState = LocalMenuState.current
    // The row is active when its mediaId equals currentMediaId(). The menu it opens holds only
    // this item and closes through menuState.dismiss.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        title = item.mediaMetadata.title.toString(),
        subtitle = item.mediaMetadata.artist?.toString(),
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), null) },
        trailingContent = {
            IconButton(onClick = { menuState.show { SongsMenu(listOf(item), menuState::dismiss) } }, content = menuIcon)
        },
        isActive = item.mediaId == currentMediaId(),
    )
}

/** The lambdas a playlist screen draws its pieces with. */
class PlaylistIcons(
    val search: @Composable () -> Unit,
    val searchPlaceholder: @Composable () -> Unit,
    val empty: @Composable LazyItemScope.() -> Unit,
    val noResults: (@Composable LazyItemScope.() -> Unit)?,
    val play: @Composable () -> Unit,
    val shuffle: @Composable () -> Unit,
    val menu: @Composable () -> Unit,
    val songMenu: @Composable () -> Unit,
)

/**
 * A playlist of [songs]: play, shuffle, a menu for all, the sort header, and a search over titles
 * and artists. Tapping a song plays the shown list from it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongsPlaylistScreen(
    title: String,
    songs: List<Song>,
    icons: PlaylistIcons,
    navController: NavController,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val playerConnection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    // The sort starts at CUSTOM, the playlist's own order, and survives recreation along with the
    // query.
    var sortType by rememberSaveable { mutableStateOf(PlaylistSongSortType.CUSTOM) }
    // null while not searching
    var query by rememberSaveable { mutableStateOf<String?>(null) }
    // Recomputed only when songs, sortType or query change. Sorting runs before filtering. A query
    // matches case-insensitively in the title or in any artist name, so "be" keeps a song titled
    // "Believer". The empty query "" keeps every song.
    val items = remember(songs, sortType, query) {
        songs.sortedAs(sortType).filter { song ->
            query.let { q -> q == null || song.song.title.contains(q, true) || song.artists.any { it.name.contains(q, true) } }
        }.map { it.toMediaItem() }
    }
    Column {
        // The back arrow first closes an open search and navigates up only when none is open. The
        // search action opens search with an empty query.
        TopAppBar(
            title = {
                val q = query
                if (q == null) Text(title) else TextField(q, { query = it }, placeholder = icons.searchPlaceholder, singleLine = true)
            },
            navigationIcon = {
                IconButton(onClick = { if (query == null) navController.navigateUp() else query = null }) {
                    Icon(painterResource(R.drawable.arrow_back), null)
                }
            },
            actions = {
                IconButton(onClick = { query = "" }, content = icons.search)
                actions()
            },
        )
        LazyColumn {
            item {
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Play queues the sorted, filtered items from the start under the playlist's
                    // title; shuffle queues a shuffled copy. Both do nothing without a player
                    // connection.
                    FilledIconButton(onClick = { playerConnection?.playQueue(ListQueue(title, items)) }, Modifier.size(56.dp), content = icons.play)
                    IconButton(onClick = { playerConnection?.playQueue(ListQueue(title, items.shuffled())) }, content = icons.shuffle)
                    IconButton(onClick = { menuState.show { SongsMenu(items, menuState::dismiss) } }, content = icons.menu)
                    Spacer(Modifier.weight(1f))
                    // The dropdown content is built from a setter for sortType, the menu's open
                    // flag and the current sort type.
                    SortHeader { expanded ->
                        with(SortHeaderDropdownContent({ sortType = it }, expanded, sortType)) { invoke() }
                    }
                }
            }
            // An empty playlist shows the empty row. When the query filters out every song,
            // noResults shows instead, or nothing when that lambda is null.
            if (songs.isEmpty()) item(content = icons.empty) else if (items.isEmpty()) icons.noResults?.let { item(content = it) }
            // Rows are keyed by mediaId, which must be unique. Tapping a row queues the whole
            // shown list, starting at that row's index.
            itemsIndexed(items, key = { _, item -> item.mediaId }) { index, item ->
                MediaListItem(item, { playerConnection?.playQueue(ListQueue(title, items, index)) }, icons.songMenu)
            }
        }
    }
}
