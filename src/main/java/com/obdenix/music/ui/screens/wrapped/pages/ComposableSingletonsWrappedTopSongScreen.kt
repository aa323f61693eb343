package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.obdenix.music.R

/**
 * Centered white title shown inside the AnimatedVisibility of WrappedTopSongScreen.
 */
internal val topSongTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.wrapped_top_song_title),
        style = MaterialTheme.typography.headlineSmall,
        color = Color.White,
        textAlign = TextAlign.Center,
    )
}
