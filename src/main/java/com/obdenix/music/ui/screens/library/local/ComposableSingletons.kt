/*
 * Holds reusable composable lambdas as object-level values, created once when the object
 * initializes, so the same instances can be passed into button, icon and lazy-list slots. They
 * read their text and images from resources at composition time, so they follow the current locale
 * and theme.
 */
package com.obdenix.music.ui.screens.library.local

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obdenix.music.R

// Shared composable lambdas used by the local files screen.
internal object ComposableSingletonsLocalFilesScreen {
    /**
     * The RowScope receiver lets this be passed directly as a Button's content slot.
     */
    internal val grantPermissionLabel: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.grant_permission))
        }

    /**
     * The description comes from the scan string, so screen readers announce the action instead of
     * the refresh image.
     */
    internal val scanIcon: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.refresh),
                contentDescription = stringResource(R.string.scan_local_files),
            )
        }

    /**
     * The LazyItemScope receiver lets this be passed straight to a lazy list's item() call.
     */
    internal val emptyItem: @Composable LazyItemScope.() -> Unit =
        {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Centered alignment keeps wrapped lines balanced inside the full-width box.
                Text(
                    text = stringResource(R.string.local_files_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
            }
        }

    /**
     * A null description makes accessibility services treat this icon as decorative.
     */
    internal val songMenuIcon: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.more_vert),
                contentDescription = null,
            )
        }
}
