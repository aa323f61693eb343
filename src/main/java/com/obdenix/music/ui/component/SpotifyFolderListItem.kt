/*
 * Draws a library folder as either a list row or a grid cell, passing its name, a pluralized
 * playlist count and a shared thumbnail to ListItem or GridItem. Both variants drop the count when
 * totalChildren is zero or negative, so an empty folder shows only its name.
 */
package com.obdenix.music.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.obdenix.music.R
import com.obdenix.spotify.models.SpotifyLibraryFolder

@Composable
fun SpotifyFolderListItem(
    folder: SpotifyLibraryFolder,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        title = folder.name,
        // Only show the playlist count when the folder is not empty
        subtitle =
            folder.totalChildren.takeIf { it > 0 }?.let {
                // The count is passed twice: once to choose the plural form and once as the format
                // argument, so 1 and 3 can pick different wordings while each still shows its own
                // number.
                pluralStringResource(R.plurals.n_playlist, it, it)
            },
        thumbnailContent = ComposableSingletonsSpotifyFolderListItemKt.listThumbnail,
    )
}

/**
 * Grid version of the same folder entry. The title is bold, and both title and subtitle are cut to
 * one line with an ellipsis. fillMaxWidth is handed straight to GridItem.
 */
@Composable
fun SpotifyFolderGridItem(
    folder: SpotifyLibraryFolder,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
) {
    GridItem(
        modifier = modifier,
        title = {
            Text(
                text = folder.name,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        },
        subtitle = {
            val totalChildren = folder.totalChildren
            if (totalChildren > 0) {
                // Emits nothing when totalChildren is zero or below, which leaves the subtitle
                // slot empty.
                Text(
                    text = pluralStringResource(
                        R.plurals.n_playlist,
                        totalChildren,
                        totalChildren,
                    ),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        thumbnailContent = ComposableSingletonsSpotifyFolderListItemKt.gridThumbnail,
        fillMaxWidth = fillMaxWidth,
    )
}
