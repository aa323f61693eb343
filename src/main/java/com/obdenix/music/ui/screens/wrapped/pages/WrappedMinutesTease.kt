/*
 * Shows one centered teaser line as a timed page that advances by itself. A launched effect waits
 * 3.5 seconds and then calls the forward callback, whether or not the text ever appeared. The text
 * fades and scales in over one second once a message pair exists and data is ready.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdenix.music.ui.screens.wrapped.MessagePair
import com.obdenix.music.ui.screens.wrapped.localWrappedManager
import com.obdenix.music.ui.theme.bbhBartle
import kotlinx.coroutines.delay

@Composable
fun WrappedMinutesTease(messagePair: MessagePair?, onNavigateForward: () -> Unit, isDataReady: Boolean) {
    val wrappedManager = localWrappedManager.current
    // Keyed on Unit, the timer starts once on entering composition and does not restart when the
    // parameters change; leaving composition cancels it before navigation.
    LaunchedEffect(Unit) {
        delay(3500)
        onNavigateForward()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // If either condition stays false for the full delay, the page moves on with nothing
        // shown.
        AnimatedVisibility(
            visible = messagePair != null && isDataReady,
            enter = fadeIn(animationSpec = tween(1000)) + scaleIn(animationSpec = tween(1000), initialScale = 0.9f)
        ) {
            // The empty fallback covers a pair that turns null while the content is still
            // composed.
            val teaseText = messagePair?.tease ?: ""
            Text(
                text = teaseText, modifier = Modifier.padding(horizontal = 24.dp), color = Color.White, fontSize = 30.sp,
                fontFamily = try { bbhBartle } catch(e: Exception) { FontFamily.Default }, textAlign = TextAlign.Center, lineHeight = 34.sp
            )
        }
    }
}
