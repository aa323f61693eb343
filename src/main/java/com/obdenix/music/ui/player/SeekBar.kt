/*
 * Draws the player's seek bar from a playback position and a duration, and turns a drag back into
 * a position in milliseconds. The position is scaled into a 0..1 slider value. The chosen style
 * only swaps the slider's track and thumb. Every style reports moves through the same conversion
 * back to milliseconds before calling onSeek.
 */
package com.obdenix.music.ui.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obdenix.music.constants.SliderStyle
import kotlin.math.sin

/**
 * The full player's seek bar as [style] says: Material3's slider (DEFAULT), its thumb on a wave
 * for the played part (SQUIGGLY), or a thin track with no thumb (SLIM).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SeekBar(style: SliderStyle, positionMs: Long, durationMs: Long, onSeek: (Long) -> Unit) {
    // A zero or negative duration gives 0, so nothing divides by zero. Otherwise the fraction is
    // clamped, so 90 000 ms into a 60 000 ms track shows as 1, not 1.5.
    val value = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    // Scales back and truncates: a fraction of 0.25 of 200 000 ms seeks to 50 000 ms.
    val seek = { fraction: Float -> onSeek((fraction * durationMs).toLong()) }
    val modifier = Modifier.fillMaxWidth().testTag("seekBar")
    val played = MaterialTheme.colorScheme.primary
    val left = MaterialTheme.colorScheme.secondaryContainer
    when (style) {
        SliderStyle.DEFAULT -> Slider(value, seek, modifier)
        SliderStyle.SQUIGGLY -> Slider(value, seek, modifier, track = { state ->
            Canvas(Modifier.fillMaxWidth().height(16.dp)) {
                // state.value is the slider's own fraction, so the wave follows the thumb while
                // dragging, not only positionMs.
                val split = size.width * state.value
                val wave = Path().apply {
                    moveTo(0f, center.y)
                    // Adds one segment per pixel up to the split. The amplitude is 4 dp and one
                    // cycle takes 2π times 4 dp, about 25 dp, so the wave looks the same at any
                    // screen density.
                    for (x in 0..split.toInt()) lineTo(x.toFloat(), center.y + sin(x / 4.dp.toPx()) * 4.dp.toPx())
                }
                drawPath(wave, played, style = Stroke(3.dp.toPx()))
                // The unplayed part stays flat, starting where the wave stops.
                drawLine(left, Offset(split, center.y), Offset(size.width, center.y), 3.dp.toPx())
            }
        })
        // The empty thumb lambda draws no thumb. The track is 4 dp high, with no stop dot and no
        // gap around the thumb.
        SliderStyle.SLIM -> Slider(value, seek, modifier, thumb = {}, track = {
            SliderDefaults.Track(it, Modifier.height(4.dp), drawStopIndicator = null, thumbTrackGapSize = 0.dp)
        })
    }
}
