package com.obdenix.music.ui.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.db.entities.Song
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.ui.component.ListItem

/** The song's sheet: play it next, add it to the queue, or go to its first artist. Each choice closes it. */
@Composable
fun SongMenu(
    originalSong: Song,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val playerConnection = LocalPlayerConnection.current
    ListItem(
        title = originalSong.song.title,
        subtitle = originalSong.artists.joinToString { it.name },
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
    HorizontalDivider()
    if (playerConnection != null) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.menu_play_next)) },
            onClick = {
                playerConnection.playNext(originalSong.toMediaItem())
                onDismiss()
            },
        )
        DropdownMenuItem(
            text = { Text(stringResource(R.string.menu_add_to_queue)) },
            onClick = {
                playerConnection.addToQueue(originalSong.toMediaItem())
                onDismiss()
            },
        )
    }
    originalSong.artists.firstOrNull()?.let { artist ->
        DropdownMenuItem(
            text = { Text(stringResource(R.string.menu_view_artist)) },
            onClick = {
                onDismiss()
                navController.navigate("artist/${artist.id}")
            },
        )
    }
}
