/*
 * Shared building blocks of the artist pages: a clickable section header, and album tiles for both
 * horizontal rows and grids. The two albumItems overloads differ only in their receiver and in
 * whether a tile stretches. A row keeps tiles at their natural width, while a grid fills each
 * column.
 */
package com.obdenix.music.ui.screens.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obdenix.music.R
import com.obdenix.music.db.entities.AlbumEntity
import com.obdenix.music.ui.component.GridItem

/** A section title of the artist page that opens the section's own page; [trailing] sits at its end. */
@Composable
fun SectionHeader(title: String, onClick: () -> Unit, trailing: (@Composable () -> Unit)? = null) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the title all the width that trailing leaves, which pushes trailing to
        // the end.
        Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        // A null trailing draws nothing.
        trailing?.invoke()
    }
}

/**
 * An album tile: the title on one line ending in an ellipsis, below it the year or an empty line
 * when the year is unknown, and a fixed note icon.
 */
@Composable
fun AlbumGridItem(album: AlbumEntity, fillMaxWidth: Boolean) {
    GridItem(
        title = { Text(album.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        subtitle = { Text(album.year?.toString().orEmpty(), style = MaterialTheme.typography.bodyMedium) },
        thumbnailContent = { Icon(painterResource(R.drawable.music_note), null) },
        fillMaxWidth = fillMaxWidth,
    )
}

/**
 * Keys are album ids read by index, so ids must be unique within the list.
 */
fun LazyListScope.albumItems(albums: List<AlbumEntity>) =
    items(albums.size, key = { albums[it].id }) { AlbumGridItem(albums[it], fillMaxWidth = false) }

/**
 * The grid twin of the row version above, with tiles stretched to fill their cells.
 */
fun LazyGridScope.albumItems(albums: List<AlbumEntity>) =
    items(albums.size, key = { albums[it].id }) { AlbumGridItem(albums[it], fillMaxWidth = true) }
