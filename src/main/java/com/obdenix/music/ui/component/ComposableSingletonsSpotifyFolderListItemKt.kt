/*
 * Provides two shared composable lambdas that draw a folder placeholder thumbnail, one at a fixed
 * list size and one that fills a grid cell. Both clip to rounded corners of the same radius, paint
 * a surfaceVariant background and center a folder icon tinted onSurfaceVariant.
 */
package com.obdenix.music.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obdenix.music.R
import com.obdenix.music.constants.listThumbnailSize
import com.obdenix.music.constants.thumbnailCornerRadius

internal object ComposableSingletonsSpotifyFolderListItemKt {
    /**
     * The box and the icon share listThumbnailSize, and the 12dp padding insets the glyph inside
     * that size so it stays clear of the rounded corners.
     */
    internal val listThumbnail: @Composable () -> Unit = {
        Box(modifier = Modifier.size(listThumbnailSize).clip(RoundedCornerShape(thumbnailCornerRadius)).background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
            Icon(painter = painterResource(R.drawable.folder), contentDescription = null, modifier = Modifier.size(listThumbnailSize).padding(12.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * The BoxWithConstraintsScope receiver means this runs inside a BoxWithConstraints, so
     * fillMaxSize takes the grid cell's constraints.
     */
    internal val gridThumbnail: @Composable BoxWithConstraintsScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(thumbnailCornerRadius)).background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
            // The icon has no explicit size, so it keeps the Icon default size plus 32dp of
            // padding on each side.
            Icon(painter = painterResource(R.drawable.folder), contentDescription = null, modifier = Modifier.padding(32.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
