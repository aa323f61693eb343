/*
 * Holds the fixed composable pieces of the wrapped intro page: an outlined year title, the app
 * logo, a shadowed intro title, a subtitle and a start-button label. Each piece is a lambda stored
 * in a val and scoped to the receiver its host slot provides. Scopes are BoxWithConstraintsScope
 * for the year, AnimatedVisibilityScope for the animated pieces and RowScope for the button label.
 * All text comes from string resources, so these lambdas read resources when they compose and keep
 * no state of their own.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obdenix.music.R
import com.obdenix.music.ui.theme.bbhBartle

object ComposableSingletonsWrappedIntro {
    /**
     * Sets the text width to maxHeight, the container's height, so the year's width follows the
     * screen's height. The 800.sp size is passed to AutoResizingText, and the Stroke draw style of
     * width 2f draws only white outlines.
     */
    internal val yearOutline: @Composable BoxWithConstraintsScope.() -> Unit = {
        val title =
            stringResource(R.string.wrapped_year)
        val style =
            TextStyle.Default.copy(
                color = Color.White,
                fontSize =
                    800.sp,
                fontFamily =
                    bbhBartle,
                drawStyle =
                    androidx.compose.ui.graphics.drawscope.Stroke(
                        width = 2f,
                    )
            )
        AutoResizingText(
            title,
            modifier =
                Modifier.width(maxHeight),
            style = style
        )
    }

    /**
     * Shows the app logo at a fixed 100.dp square, with a content description from resources for
     * accessibility.
     */
    internal val logo: @Composable AnimatedVisibilityScope.() -> Unit = {
        androidx.compose.material3.Icon(
            painter =
                painterResource(R.drawable.app_logo),
            contentDescription =
                stringResource(R.string.wrapped_logo_content_description),
            modifier = Modifier.size(100.dp)
        )
    }

    /**
     * Stacks three copies of the same title to make a stepped shadow falling down and to the
     * right.
     */
    internal val introTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Shared base style; each layer copies it and changes only the color, so layers match
            // in size and spacing.
            val headerStyle = TextStyle(
                fontSize = 50.sp,
                fontFamily = bbhBartle,
                letterSpacing = 2.sp,
                textAlign = TextAlign.Center
            )
            // Box draws children in order, so this dark gray layer at a 2.dp offset is the bottom
            // one.
            AutoResizingText(
                stringResource(R.string.wrapped_intro_title),
                modifier = Modifier.offset(x = 2.dp, y = 2.dp),
                style = headerStyle.copy(color = Color.DarkGray),
            )
            // This middle gray layer at a 1.dp offset fills the step between the dark shadow and
            // the face.
            AutoResizingText(
                stringResource(R.string.wrapped_intro_title),
                modifier = Modifier.offset(x = 1.dp, y = 1.dp),
                style = headerStyle.copy(color = Color.Gray),
            )
            // The white face is drawn last and without offset, so it sits on top. Moving it
            // earlier would hide it under the shadow layers.
            AutoResizingText(
                stringResource(R.string.wrapped_intro_title),
                style = headerStyle.copy(color = Color.White),
            )
        }
    }

    /**
     * Centered white subtitle at 16.sp under the intro title.
     */
    internal val subtitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.wrapped_intro_subtitle),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The 24.dp and 8.dp padding is inside the label, so it makes the button's touch area larger.
     */
    internal val startButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.wrapped_intro_button),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    }
}
