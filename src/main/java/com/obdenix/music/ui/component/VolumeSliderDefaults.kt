/*
 * Holds fixed dp sizes for the volume slider's track, handle, inset icon, gaps and stop indicator.
 */
package com.obdenix.music.ui.component

import androidx.compose.ui.unit.dp

internal object VolumeSliderDefaults {
    val TrackHeight = 40.dp
    val HandleHeight = 52.dp
    val HandleWidth = 4.dp
    val TrackCornerRadius = 12.dp
    val InsetIconSize = 24.dp
    val IconPadding = 10.dp
    val ThumbTrackGapSize = 6.dp
    val StopIndicatorRadius = 4.dp
}
