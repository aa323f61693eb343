/*
 * Gives every result page the same frame: a full-size padded column, spaced 16 dp and centred both
 * ways. The page title fades in over one second, while the content appears at once beneath it.
 * WrappedText is the shared style the pages use for names and numbered lists.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdenix.music.ui.theme.bbhBartle

/** A Wrapped page: its [title] fades in above the [content], all centred. */
@Composable
internal fun WrappedPage(title: @Composable AnimatedVisibilityScope.() -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        // The transition state starts at false with a target of true and is remembered, so the
        // fade runs when the page is first composed and not on each recomposition.
        AnimatedVisibility(remember { MutableTransitionState(false).apply { targetState = true } }, enter = fadeIn(tween(1000)), content = title)
        content()
    }
}

/** White centred text in the Wrapped font. */
@Composable
internal fun WrappedText(text: String, fontSize: TextUnit = 24.sp) {
    // The size defaults to 24 sp. The single-item pages pass 40 sp for the name and 18 sp for a
    // song's artists.
    Text(text, color = Color.White, fontSize = fontSize, fontFamily = bbhBartle, textAlign = TextAlign.Center)
}
