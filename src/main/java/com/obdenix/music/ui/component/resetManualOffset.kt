package com.obdenix.music.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.ranges.coerceIn

/** Suspend function to reset the manual scroll offset with an animated return to zero. */
internal suspend fun resetManualOffset(
    isAutoScrollEnabled: MutableState<Boolean>,
    userManualOffset: MutableFloatState
) {
    // When auto-scroll is off, the manual offset is left exactly as the user set it.
    if (!isAutoScrollEnabled.value) return

    val currentOffset = userManualOffset.floatValue
    // Offsets under one pixel snap straight to zero instead of animating.
    if (abs(currentOffset) >= 1f) {
        val animatable = Animatable(currentOffset)
        var lastFrameValue = currentOffset
        val targetOffset = 0f
        // Calculate a dynamic duration based on how far the content is moving.
        val distance = abs(currentOffset)
        // Duration is a quarter of the distance in milliseconds, clamped: 1000 px gives 250 ms,
        // 100 px gives 200 ms, 4000 px gives 600 ms.
        val targetDuration = (distance / 4f).toInt().coerceIn(200, 600)
        animatable.animateTo(
            targetValue = targetOffset,
            animationSpec = tween(targetDuration, easing = FastOutSlowInEasing)
        ) {
            // Move the anchor by the delta of this animation frame.
            val delta = value - lastFrameValue
            // Adding the frame delta, not assigning the value, keeps any other changes made to the
            // offset during the animation.
            userManualOffset.floatValue += delta
            lastFrameValue = value
        }
        // The final state is the target.
        userManualOffset.floatValue = 0f
    } else {
        // If already close to zero, just snap.
        userManualOffset.floatValue = 0f
    }
}
