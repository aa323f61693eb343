/*
 * Defines fixed composable lambdas for a playlist screen's slots: menu, search, play and shuffle
 * icons, dialog button labels and an empty-list placeholder. Each reads only resources and the
 * current MaterialTheme, so one shared instance can be passed as a slot argument wherever it is
 * needed.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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
import com.obdenix.music.ui.component.EmptyPlaceholder

// Shared composable lambdas used by TopPlaylistScreen.

internal val topMenuIcon: @Composable () -> Unit =
    {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The Box fills the slot and centers a 24dp icon; a null content description leaves it
            // unannounced by accessibility services.
            Icon(painterResource(R.drawable.more_vert), null, Modifier.size(24.dp))
        }
    }
/**
 * With no Box or explicit size, this icon keeps Icon's default size and the caller's placement.
 */
internal val topSongMenuIcon: @Composable () -> Unit =
    {
        Icon(painterResource(R.drawable.more_vert), null)
    }
internal val topSearchPlaceholder: @Composable () -> Unit =
    {
        Text(stringResource(R.string.search), style = MaterialTheme.typography.titleLarge)
    }
/**
 * The RowScope receiver fits Material3 button content slots; the text comes from Android's
 * framework strings.
 */
internal val topCancelLabel: @Composable RowScope.() -> Unit =
    {
        Text(stringResource(android.R.string.cancel))
    }
internal val topPlayIcon: @Composable () -> Unit =
    {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The onPrimary tint suits a primary-colored background, and the content description
            // makes this icon announced.
            Icon(painterResource(R.drawable.play), stringResource(R.string.play), Modifier.size(32.dp), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
internal val topOkLabel: @Composable RowScope.() -> Unit =
    {
        Text(stringResource(android.R.string.ok))
    }
internal val topMoreIcon: @Composable () -> Unit =
    {
        Icon(painterResource(R.drawable.more_vert), null)
    }
internal val topSearchIcon: @Composable () -> Unit =
    {
        Icon(painterResource(R.drawable.search), null)
    }
/**
 * The LazyItemScope receiver lets this be passed directly as a lazy list item's content.
 */
internal val topEmptyItem: @Composable LazyItemScope.() -> Unit =
    {
        EmptyPlaceholder(R.drawable.music_note, stringResource(R.string.playlist_is_empty))
    }
internal val topShuffleIcon: @Composable () -> Unit =
    {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Labelled for accessibility like play, but drawn at 24dp instead of 32dp.
            Icon(painterResource(R.drawable.shuffle), stringResource(R.string.shuffle), Modifier.size(24.dp))
        }
    }
