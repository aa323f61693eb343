/*
 * Shows a Spotify playlist as a list row or grid cell by filling the shared ListItem and GridItem
 * with its name and a music-note icon in place of artwork; neither view has a subtitle.
 */
package com.obdenix.music.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.obdenix.music.R
import com.obdenix.spotify.models.SpotifyPlaylist

/** Playlist row for list layouts, beside [SpotifyFolderListItem]. */
@Composable
fun SpotifyPlaylistListItem(playlist: SpotifyPlaylist, modifier: Modifier = Modifier) {
    ListItem(
        modifier = modifier,
        title = playlist.name,
        subtitle = null,
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
    )
}

/** Grid version of the playlist item, beside [SpotifyFolderGridItem]. */
@Composable
fun SpotifyPlaylistGridItem(playlist: SpotifyPlaylist, modifier: Modifier = Modifier, fillMaxWidth: Boolean = false) {
    // The subtitle is an empty composable, so the cell shows only the square icon box and the bold
    // one-line name. fillMaxWidth is passed through and chooses between full width and 160 dp.
    GridItem(
        modifier = modifier,
        title = {
            Text(playlist.name, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
        },
        subtitle = {},
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
        fillMaxWidth = fillMaxWidth,
    )
}
