/*
 * Shared row and cell layouts for media lists and grids. ListItem and GridItem both put
 * caller-supplied thumbnail content in a box and stack PlayingOverlay on it, shown while isActive.
 * currentMediaId exposes the playing item's id from the player connection, so callers can decide
 * which item is active.
 */
package com.obdenix.music.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obdenix.music.R
import com.obdenix.music.constants.listThumbnailSize
import com.obdenix.music.playback.LocalPlayerConnection

/** The media id of the player's current item; null with no player or nothing queued. */
@Composable
fun currentMediaId(): String? = LocalPlayerConnection.current?.mediaMetadata?.collectAsState()?.value?.id

/** Over a thumbnail while [visible]: a dark circle with the play icon, the icon at its own size unless [iconModifier] sets one. */
@Composable
private fun PlayingOverlay(visible: Boolean, iconModifier: Modifier = Modifier) {
    // The test tag lets UI tests find the overlay; AnimatedVisibility animates it in and out
    // instead of toggling it at once.
    AnimatedVisibility(visible, Modifier.testTag("playing")) {
        // A 36 dp circle of 60 % black behind a white icon keeps the icon readable over any
        // artwork.
        Box(Modifier.size(36.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            Icon(painterResource(R.drawable.play), contentDescription = null, modifier = iconModifier, tint = Color.White)
        }
    }
}

/** A list row: thumbnail, title and an optional subtitle, then trailing content; the play overlay while [isActive]. */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    thumbnailContent: @Composable () -> Unit,
    trailingContent: @Composable RowScope.() -> Unit = {},
    isActive: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A fixed box of listThumbnailSize keeps rows aligned whatever the thumbnail draws. The
        // overlay is drawn after the thumbnail, so it sits on top, and its icon is shrunk to 20
        // dp.
        Box(Modifier.size(listThumbnailSize), contentAlignment = Alignment.Center) {
            thumbnailContent()
            PlayingOverlay(isActive, Modifier.size(20.dp))
        }
        // weight(1f) gives the text all the width left after the thumbnail and trailing content,
        // so long titles ellipsize instead of pushing the trailing content off the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // With no subtitle the title is the only text line, and the row is shorter.
            if (subtitle != null) {
                Text(
                    subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        trailingContent()
    }
}

/** A grid cell: a square thumbnail over its title and subtitle; the play overlay while [isActive]. */
@Composable
fun GridItem(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    thumbnailContent: @Composable BoxWithConstraintsScope.() -> Unit,
    fillMaxWidth: Boolean = false,
    isActive: Boolean = false,
) {
    // The cell is 160 dp wide unless fillMaxWidth is set; the padding is applied first, so the
    // cell is 184 dp across including its 12 dp margins.
    Column(modifier = if (fillMaxWidth) modifier.padding(12.dp).fillMaxWidth() else modifier.padding(12.dp).width(160.dp)) {
        // The square box takes its height from its width, and BoxWithConstraints hands that size
        // to thumbnailContent.
        BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(1f), contentAlignment = Alignment.Center) {
            thumbnailContent()
            // No icon modifier is passed here, so the play icon keeps its own size inside the 36
            // dp circle.
            PlayingOverlay(isActive)
        }
        title()
        subtitle()
    }
}
