/*
 * Holds the fixed heading lambda for the top five artists page.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.obdenix.music.R

object ComposableSingletonsWrappedTop5ArtistsScreen {
    /**
     * White centered heading at 48.sp, shown inside an AnimatedVisibilityScope slot so it can
     * animate in.
     */
    internal val title: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Text(
                text =
                    stringResource(R.string.wrapped_top_5_artists_title),
                color = Color.White,
                fontSize = 48.sp,
                textAlign = TextAlign.Center
            )
        }
}
