/*
 * Static loading placeholders shaped like ListItem rows and GridItem cells, drawn as grey rounded
 * blocks with the same sizes and paddings, so real content replaces them without the layout
 * shifting. ShimmerHost dims whatever it holds to half opacity.
 */
package com.obdenix.music.ui.component.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.obdenix.music.constants.listThumbnailSize
import com.obdenix.music.constants.thumbnailCornerRadius

/** Holds placeholder rows while content loads; they are drawn faded. */
@Composable
fun ShimmerHost(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The alpha applies to the whole column at once, on top of each block's own 20 % tint.
    Column(modifier = modifier.alpha(0.5f), content = content)
}

@Composable
private fun PlaceholderBlock(modifier: Modifier) {
    // The fill is the theme's onSurface colour at 20 % alpha, and the corners match the thumbnail
    // corner radius.
    Box(modifier.background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), RoundedCornerShape(thumbnailCornerRadius)))
}

@Composable
fun ListItemPlaceHolder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The thumbnail size, paddings and 12 dp gaps match ListItem, with two bars standing in
        // for the title and subtitle lines.
        PlaceholderBlock(Modifier.size(listThumbnailSize))
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            PlaceholderBlock(Modifier.width(160.dp).height(14.dp))
            PlaceholderBlock(Modifier.width(100.dp).height(12.dp))
        }
    }
}

@Composable
fun GridItemPlaceHolder(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
) {
    // Uses the same width rule as GridItem: 160 dp unless fillMaxWidth, inside 12 dp of padding. A
    // square block comes first, then one bar for the title.
    Column(modifier = if (fillMaxWidth) modifier.padding(12.dp).fillMaxWidth() else modifier.padding(12.dp).width(160.dp)) {
        PlaceholderBlock(Modifier.fillMaxWidth().aspectRatio(1f))
        PlaceholderBlock(Modifier.padding(top = 6.dp).width(120.dp).height(14.dp))
    }
}
