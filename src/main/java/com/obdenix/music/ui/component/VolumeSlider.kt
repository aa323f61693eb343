/*
 * Builds the volume slider from Material 3's Slider, filling its thumb and track slots. The caller
 * owns the value and receives every change through onValueChange. All sizes, radii and gaps come
 * from VolumeSliderDefaults, so the handle, track and icon stay in proportion if those change.
 */
package com.obdenix.music.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obdenix.music.R

/** The player's volume, 0..1: a thick rounded track with a speaker icon inside and a bar handle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VolumeSlider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier) {
    val indicator = MaterialTheme.colorScheme.primary
    // Slider's default range is 0..1, so the value passes through unscaled. The slider is exactly
    // as tall as the handle, and the test tag lets UI tests find it.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(VolumeSliderDefaults.HandleHeight).testTag("volumeSlider"),
        thumb = {
            Box(
                Modifier
                    .size(VolumeSliderDefaults.HandleWidth, VolumeSliderDefaults.HandleHeight)
                    .background(indicator, RoundedCornerShape(VolumeSliderDefaults.HandleWidth)),
            )
        },
        track = { state ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The track is clipped to rounded corners. Its stop indicator is a circle in the
                // handle's primary colour, drawn at the point the track supplies.
                SliderDefaults.Track(
                    state,
                    Modifier
                        .height(VolumeSliderDefaults.TrackHeight)
                        .clip(RoundedCornerShape(VolumeSliderDefaults.TrackCornerRadius)),
                    drawStopIndicator = { drawCircle(indicator, VolumeSliderDefaults.StopIndicatorRadius.toPx(), it) },
                    thumbTrackGapSize = VolumeSliderDefaults.ThumbTrackGapSize,
                )
                // The icon is drawn after the track in a box aligned to the start, so it sits
                // inside the start of the track. The onPrimary tint contrasts with the primary
                // active track that Material uses by default, and the content description gives
                // the slider its spoken label.
                Icon(
                    painterResource(R.drawable.volume_up),
                    contentDescription = stringResource(R.string.player_volume),
                    tint = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier
                        .padding(start = VolumeSliderDefaults.IconPadding)
                        .size(VolumeSliderDefaults.InsetIconSize),
                )
            }
        },
    )
}
