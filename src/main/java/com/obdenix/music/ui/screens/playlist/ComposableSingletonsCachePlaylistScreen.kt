/*
 * Holds fixed pieces of Compose UI for a playlist screen as top-level lambda values: icons, a
 * search hint, and list items for an empty list or a search with no results. Each value is built
 * once, so every read returns the same lambda instance. None takes parameters. Strings and
 * drawings are looked up from the app's resources when the lambda composes.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdenix.music.R
import com.obdenix.music.ui.component.EmptyPlaceholder

/**
 * This icon is decorative only, because its content description is null and accessibility services
 * skip it. The control around it must supply its own label.
 */
internal val cacheSearchIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painter =
                androidx.compose.ui.res.painterResource(
                    R.drawable.search,
                ),
            contentDescription = null,
        )
    }

/**
 * The LazyItemScope receiver is what makes Modifier.animateItem available. This item can therefore
 * only be emitted inside a lazy list, where it animates when it appears or moves.
 */
internal val cacheNoResultsItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        EmptyPlaceholder(
            icon = R.drawable.search,
            text = androidx.compose.ui.res.stringResource(R.string.no_results_found),
            modifier = Modifier.animateItem(),
        )
    }

/**
 * The string resource is resolved for the current locale each time this composes.
 */
internal val cacheSearchPlaceholder: @Composable () -> Unit =
    @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(R.string.search),
            style = MaterialTheme.typography.titleLarge,
        )
    }

/**
 * The Box fills the size its caller gives it and centers a fixed 32 dp icon inside. The onPrimary
 * tint contrasts with the theme's primary color.
 */
internal val cachePlayIcon: @Composable () -> Unit =
    @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter =
                    androidx.compose.ui.res.painterResource(
                        R.drawable.play,
                    ),
                contentDescription =
                    androidx.compose.ui.res.stringResource(
                        R.string.play,
                    ),
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
    }

/**
 * This uses the same drawing as cacheMoreIcon but is a separate value, so editing one leaves the
 * other unchanged.
 */
internal val cacheSongMenuIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painter =
                androidx.compose.ui.res.painterResource(
                    R.drawable.more_vert,
                ),
            contentDescription = null,
        )
    }

/**
 * No tint is set, so Icon uses its default content color. The shuffle label also serves as the
 * spoken description.
 */
internal val cacheShuffleIcon: @Composable () -> Unit =
    @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter =
                    androidx.compose.ui.res.painterResource(
                        R.drawable.shuffle,
                    ),
                contentDescription =
                    androidx.compose.ui.res.stringResource(
                        R.string.shuffle,
                    ),
                modifier = Modifier.size(24.dp),
            )
        }
    }

internal val cacheMoreIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            painter =
                androidx.compose.ui.res.painterResource(
                    R.drawable.more_vert,
                ),
            contentDescription = null,
        )
    }

/**
 * This follows the same animated empty-state pattern as cacheNoResultsItem, using a music note and
 * the empty-playlist message.
 */
internal val cacheEmptyItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        EmptyPlaceholder(
            icon = R.drawable.music_note,
            text = androidx.compose.ui.res.stringResource(R.string.playlist_is_empty),
            modifier = Modifier.animateItem(),
        )
    }

/**
 * This draws the same icon as cacheMoreIcon, but at a fixed 24 dp and centered in a Box that fills
 * whatever slot its caller provides.
 */
internal val cacheMenuIcon: @Composable () -> Unit =
    @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter =
                    androidx.compose.ui.res.painterResource(
                        R.drawable.more_vert,
                    ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
