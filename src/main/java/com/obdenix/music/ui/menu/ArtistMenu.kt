/*
 * Fills the menu sheet for one artist with a header row, then the subscribe and speed-dial
 * actions. Subscribing writes a bookmark time to the database in the caller's coroutine scope. The
 * speed-dial state comes from HomeViewModel's speedDialIds, and both actions close the sheet
 * through onDismiss.
 */
package com.obdenix.music.ui.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.obdenix.music.R
import com.obdenix.music.db.LocalDatabase
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.db.entities.SpeedDialItem
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.viewmodels.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The artist's sheet: its name, subscribing to it or unsubscribing, which bookmarks it or drops the
 * bookmark, and pinning it to the speed dial or unpinning it.
 */
@Composable
fun ArtistMenu(
    artist: Artist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    // The state is read from the Artist that was passed in, so the label follows that value until
    // the caller supplies a new one.
    val bookmarked = artist.artist.bookmarkedAt != null
    val homeViewModel: HomeViewModel = hiltViewModel()
    val speedDialIds by homeViewModel.speedDialIds.collectAsState()
    ListItem(
        title = artist.artist.name,
        subtitle = null,
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text(stringResource(if (bookmarked) R.string.menu_unsubscribe else R.string.menu_subscribe)) },
        onClick = {
            coroutineScope.launch {
                // A null time removes the bookmark and the current time sets it. The write runs in
                // the caller's scope, and onDismiss runs at once without waiting for it.
                database.setArtistBookmarkedAt(artist.id, if (bookmarked) null else System.currentTimeMillis())
            }
            onDismiss()
        },
    )
    // The label depends on whether the id is in speedDialIds. Both labels trigger the same
    // toggleSpeedDial call with an ARTIST SpeedDialItem.
    DropdownMenuItem(
        text = { Text(stringResource(if (artist.id in speedDialIds) R.string.speed_dial_unpin else R.string.speed_dial_pin)) },
        onClick = {
            homeViewModel.toggleSpeedDial(SpeedDialItem(artist.id, title = artist.artist.name, thumbnailUrl = artist.artist.thumbnailUrl, type = "ARTIST"))
            onDismiss()
        },
    )
}
