/*
 * Holds prebuilt composable lambdas for the podcasts library screen: icons, text labels and two
 * empty-list placeholders. Each one is stored once in a val of an object, so the same lambda
 * instance is reused wherever it is passed. The icon and text lambdas take no parameters and look
 * up a drawable or string resource only when they run inside composition. The two placeholders
 * extend LazyItemScope, so they can only serve as lazy list item content. No state is shared, and
 * resources resolve again on each composition against the current configuration.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.unit.dp

import com.obdenix.music.R

/**
 * Kotlin initializes an object on first access, so each lambda below is created once and keeps the
 * same identity for the life of the process.
 */
object LibraryPodcastsScreenComposableSingletons {
    /**
     * A null contentDescription marks the icon as decorative, so screen readers skip it; any
     * accessible label must come from the element that hosts it.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter =
                painterResource(
                    R.drawable.delete,
                ),
            contentDescription = null,
        )
    }

    val removeFromLibraryText: @Composable () -> Unit = {
        Text(
            text =
                stringResource(
                    R.string.remove_from_library,
                ),
        )
    }

    val shareText: @Composable () -> Unit = {
        Text(
            text =
                stringResource(
                    R.string.share,
                ),
        )
    }

    val shareIcon: @Composable () -> Unit = {
        Icon(
            painter =
                painterResource(
                    R.drawable.share,
                ),
            contentDescription = null,
        )
    }

    val podcastsFilterLabel: @Composable () -> Unit = {
        Text(
            text =
                stringResource(
                    R.string.filter_podcasts,
                ),
        )
    }

    /**
     * Unlike the delete and share icons, this icon sets a content description, so screen readers
     * announce it.
     */
    val closeChipIcon: @Composable () -> Unit = {
        Icon(
            painter =
                painterResource(
                    R.drawable.close,
                ),
            contentDescription =
                stringResource(
                    R.string.close_chip,
                ),
        )
    }

    /**
     * The LazyItemScope receiver means this lambda can only be passed as an item of a lazy list.
     * fillMaxWidth plus 48 dp of vertical padding centers the message across the list's full
     * width.
     */
    val noChannelsItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 48.dp,
                    ),
        ) {
            // The color and style come from the MaterialTheme in effect at composition, so they
            // follow theme changes.
            Text(
                text =
                    stringResource(
                        R.string.no_subscribed_channels,
                    ),
                color =
                    MaterialTheme.colorScheme.onSurfaceVariant,
                style =
                    MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * This uses the same drawable and description string as channelMenuIcon.
     */
    val podcastMenuIcon: @Composable () -> Unit = {
        Icon(
            painter =
                painterResource(
                    R.drawable.more_vert,
                ),
            contentDescription =
                stringResource(
                    R.string.more_options,
                ),
        )
    }

    /**
     * The layout matches noChannelsItem and differs only in the string resource, so a layout
     * change must be made in both.
     */
    val noEpisodesItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 48.dp,
                    ),
        ) {
            Text(
                text =
                    stringResource(
                        R.string.no_downloaded_episodes,
                    ),
                color =
                    MaterialTheme.colorScheme.onSurfaceVariant,
                style =
                    MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * The content matches podcastMenuIcon, but it is a separate instance.
     */
    val channelMenuIcon: @Composable () -> Unit = {
        Icon(
            painter =
                painterResource(
                    R.drawable.more_vert,
                ),
            contentDescription =
                stringResource(
                    R.string.more_options,
                ),
        )
    }
}
