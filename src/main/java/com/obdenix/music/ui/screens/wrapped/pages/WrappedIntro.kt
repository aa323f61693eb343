/*
 * Lays the intro out as a padded column, centred both ways with 16 dp spacing. Its children come
 * as ready-made content lambdas from ComposableSingletonsWrappedIntro. Only the shared animation
 * state and the button's action are made here.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The first page: the outlined year, then the logo, title and subtitle fading in, and the start button. */
@Composable
fun WrappedIntro(onNext: () -> Unit) {
    // Created at false with a target of true, so the three AnimatedVisibility blocks play their
    // enter transition on first composition instead of starting out shown. Remembering it stops
    // recomposition from restarting the animation.
    val shown = remember { MutableTransitionState(false).apply { targetState = true } }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        // The height is fixed at 160 dp, and the content reads the box's constraints through its
        // BoxWithConstraints scope.
        BoxWithConstraints(Modifier.height(160.dp), contentAlignment = Alignment.Center, content = ComposableSingletonsWrappedIntro.yearOutline)
        AnimatedVisibility(shown, content = ComposableSingletonsWrappedIntro.logo)
        AnimatedVisibility(shown, content = ComposableSingletonsWrappedIntro.introTitle)
        AnimatedVisibility(shown, content = ComposableSingletonsWrappedIntro.subtitle)
        // A second way forward beside the pager's tap anywhere on the screen. Both call the same
        // next action from WrappedScreen.
        Button(onClick = onNext, colors = ButtonDefaults.buttonColors(containerColor = Color.White), content = ComposableSingletonsWrappedIntro.startButtonLabel)
    }
}
