package com.obdenix.music.ui.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obdenix.music.R
import com.obdenix.music.db.LocalDatabase
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.ui.component.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The artist's sheet: its name, and subscribing to it or unsubscribing, which bookmarks it or drops the bookmark. */
@Composable
fun ArtistMenu(
    artist: Artist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val bookmarked = artist.artist.bookmarkedAt != null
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
                database.setArtistBookmarkedAt(artist.id, if (bookmarked) null else System.currentTimeMillis())
            }
            onDismiss()
        },
    )
}
