/*
 * Writes extracted gradient colors and a light-cover flag into two Compose states, so whatever
 * reads them recomposes.
 */
package com.obdenix.music.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal fun updateColorState(
    extracted: List<Color>,
    luminance: Float,
    gradientColors: MutableState<List<Color>>,
    coverIsLight: MutableState<Boolean>,
) {
    gradientColors.value = extracted
    // The cutoff is strict: luminance 0.55 counts as dark and 0.56 as light.
    coverIsLight.value = luminance > 0.55f
}
