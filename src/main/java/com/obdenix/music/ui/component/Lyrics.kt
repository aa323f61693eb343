/*
 * Parses LRC lyrics into timed lines, pairs them with a translation, and shows them in a column
 * that follows playback. Lyrics finds the active line from positionMs and records each line's
 * measured height in itemHeights. It then scrolls so that the middle of the active line sits in
 * the middle of the view. A vertical drag shifts the column by an offset and pauses auto-scroll
 * until release; only code ever moves the scroll state.
 */
package com.obdenix.music.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.LyricsAnimationStyle
import com.obdenix.music.constants.lyricsAnimationStyleKey
import com.obdenix.music.constants.lyricsPositionKey
import com.obdenix.music.db.entities.LyricsEntity
import com.obdenix.music.ui.screens.settings.LyricsAnimationStyleCollector
import com.obdenix.music.ui.screens.settings.LyricsPosition
import com.obdenix.music.ui.screens.settings.preferenceFlow
import kotlin.math.roundToInt

/** One line of the shown lyrics: its start time (-1 when unsynced), text and translated text. */
data class LyricsListItem(val timeMs: Long, val text: String, val translation: String? = null)

/**
 * Matches minutes, seconds of one or two digits, and an optional one-to-three-digit fraction after
 * '.' or ':', as in [01:02.50] or [1:2].
 */
private val timeTag = Regex("""\[(\d+):(\d{1,2})(?:[.:](\d{1,3}))?]""")

/** Parses LRC text: each `[mm:ss.xx]` tag starts a line; text without tags gives unsynced lines. */
internal fun parseLyrics(text: String): List<LyricsListItem> {
    /**
     * Blank lines are dropped. If no line has a tag, every line is kept in order as an unsynced
     * line with time -1.
     */
    val lines = text.lines().filter { it.isNotBlank() }
    if (lines.none { timeTag.containsMatchIn(it) }) return lines.map { LyricsListItem(-1, it.trim()) }
    return lines.flatMap { line ->
        val tags = timeTag.findAll(line).toList()
        // The text is whatever follows the last tag, so [00:10.00][00:42.00]Chorus gives two
        // Chorus items, at 10000 and 42000 ms. Once any line has tags, a line with none gives no
        // item.
        val words = line.substring(tags.lastOrNull()?.range?.last?.plus(1) ?: 0).trim()
        tags.map { tag ->
            val (min, sec, frac) = tag.destructured
            // The fraction is right-padded to three digits and read as milliseconds, so .5 and .50
            // give 500: [01:02.5] becomes 60000 + 2000 + 500 = 62500.
            val ms = if (frac.isEmpty()) 0 else frac.padEnd(3, '0').toLong()
            LyricsListItem(min.toLong() * 60_000 + sec.toLong() * 1000 + ms, words)
        }
    }.sortedBy { it.timeMs }
}

/** The lyrics lines, each with the translated line of the same time (or position when unsynced). */
internal fun mergeLyrics(entity: LyricsEntity?): List<LyricsListItem> {
    if (entity == null) return emptyList()
    val lines = parseLyrics(entity.lyrics)
    val translated = parseLyrics(entity.translatedLyrics)
    // Synced translations are matched by exact start time; when two share a time, the last one
    // wins.
    val byTime = translated.associate { it.timeMs to it.text }
    // Unsynced lines pair with the translated line at the same index; a line with no match gets a
    // null translation.
    return lines.mapIndexed { i, line ->
        line.copy(translation = if (line.timeMs < 0) translated.getOrNull(i)?.text else byTime[line.timeMs])
    }
}

/**
 * The playing song's lyrics, scrolled so the active line stays in the middle. Dragging moves the
 * lines by hand; on release they return to the active line.
 */
@Composable
fun Lyrics(lyrics: LyricsEntity?, positionMs: Long, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lyricsPosition = remember {
        context.preferenceFlow { LyricsPositionPreferenceCollector<Preferences>(it, lyricsPositionKey, LyricsPosition.CENTER) }
    }.collectAsState(LyricsPosition.CENTER).value as LyricsPosition
    val animationStyle = remember {
        context.preferenceFlow { LyricsAnimationStyleCollector<Preferences>(it, lyricsAnimationStyleKey, LyricsAnimationStyle.NONE) }
    }.collectAsState(LyricsAnimationStyle.NONE).value
    val lines = remember(lyrics) { mergeLyrics(lyrics) }
    // rememberUpdatedState lets the derivedStateOf below, which is created only once, read the
    // latest lines and position.
    val mergedLyricsList = rememberUpdatedState(lines)
    val position = rememberUpdatedState(positionMs)
    val activeListIndex = remember {
        // Finds the last line whose start lies in 0..position; the lines are sorted, so this is
        // the latest one to start. With starts 0, 5000 and 9000 at position 6000 it gives 1. It is
        // -1 before the first line, and always -1 for unsynced lyrics, whose times are all -1.
        derivedStateOf { mergedLyricsList.value.indexOfLast { it.timeMs in 0..position.value } }
    }
    // Heights in px by line index, reset when the lines change because each index then refers to a
    // different line.
    val itemHeights = remember(lines) { mutableStateMapOf<Int, Int>() }
    val isInitialLayout = remember { mutableStateOf(true) }
    val isAutoScrollEnabled = remember { mutableStateOf(true) }
    // The drag distance in px, applied on top of the scroll position.
    val userManualOffset = remember { mutableFloatStateOf(0f) }
    val scrollState = rememberScrollState()
    val (align, alignment) = when (lyricsPosition) {
        LyricsPosition.LEFT -> TextAlign.Start to Alignment.Start
        LyricsPosition.CENTER -> TextAlign.Center to Alignment.CenterHorizontally
        LyricsPosition.RIGHT -> TextAlign.End to Alignment.End
    }
    // The drag handler adds each delta to userManualOffset and switches auto-scroll off at drag
    // start and back on at drag stop; it never moves scrollState.
    BoxWithConstraints(
        modifier
            .testTag("lyrics")
            .draggable(
                rememberDraggableState { userManualOffset.floatValue += it },
                Orientation.Vertical,
                onDragStarted = { isAutoScrollEnabled.value = false },
                onDragStopped = { isAutoScrollEnabled.value = true },
            ),
    ) {
        // target and the Column's vertical padding both rely on this being the view height in px.
        val viewport = with(LocalDensity.current) { maxHeight.toPx() }
        // The scroll position that puts the middle of line [index] in the middle of the view.
        fun target(index: Int): Int {
            if (index < 0) return 0
            val above = (0 until index).sumOf { itemHeights[it] ?: 0 }
            // The top padding equals the view height, so a line's middle lies at viewport + above
            // + height/2 in the content; subtracting viewport/2 centres it. With a 1000 px view
            // and 80 px lines, index 2 gives 160 + 40 + 500 = 700. Unmeasured lines count as 0,
            // and index -1 goes to the top.
            return (above + (itemHeights[index] ?: 0) / 2 + viewport / 2).roundToInt()
        }
        // Restarts for new lyrics: it waits for the first layout, jumps to the active line without
        // animation, then follows each index change with an animated scroll.
        LaunchedEffect(lines) {
            awaitInitialLayout(true, mergedLyricsList, isInitialLayout, itemHeights, activeListIndex)
            scrollState.scrollTo(target(activeListIndex.value))
            // snapshotFlow emits the current index first and then each change. During a drag the
            // index still updates, but no scroll runs.
            snapshotFlow { activeListIndex.value }.collect { index ->
                measureMissingLyricsItems(itemHeights, mergedLyricsList, activeListIndex, isInitialLayout)
                if (isAutoScrollEnabled.value) scrollState.animateScrollTo(target(index))
            }
        }
        // Runs again at every drag start and stop, since both flip isAutoScrollEnabled.
        LaunchedEffect(isAutoScrollEnabled.value) {
            resetManualOffset(isAutoScrollEnabled, userManualOffset)
        }
        // The column stays invisible while isInitialLayout holds and there are lines, which hides
        // the frames before positioning. The offset lambda applies the drag at layout time,
        // outside the scroll. verticalScroll has touch input disabled, so only this code scrolls.
        Column(
            Modifier
                .fillMaxWidth()
                .alpha(if (isInitialLayout.value && lines.isNotEmpty()) 0f else 1f)
                .offset { IntOffset(0, userManualOffset.floatValue.roundToInt()) }
                .verticalScroll(scrollState, enabled = false)
                // Room above the first and below the last line, so either can reach the middle.
                .padding(vertical = maxHeight),
        ) {
            lines.forEachIndexed { index, line ->
                val active = index == activeListIndex.value
                // FADE moves the highlight from line to line over [LYRICS_FADE_MS]; NONE and GLOW switch it at once.
                val alpha by animateFloatAsState(
                    if (active) 1f else 0.5f,
                    if (animationStyle == LyricsAnimationStyle.FADE) tween(LYRICS_FADE_MS) else snap(),
                )
                // onSizeChanged sits outside the padding, so each reported height includes it, and
                // the sums in target match the real layout.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .onSizeChanged { itemHeights[index] = it.height }
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalAlignment = alignment,
                ) {
                    // GLOW gives only the active line a blurred primary-colour shadow; in every
                    // other case takeIf yields null, which means no shadow. The active line is
                    // also bold.
                    Text(
                        line.text, textAlign = align,
                        style = MaterialTheme.typography.titleLarge.copy(
                            shadow = Shadow(MaterialTheme.colorScheme.primary, blurRadius = 24f)
                                .takeIf { active && animationStyle == LyricsAnimationStyle.GLOW },
                        ),
                        fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
                    )
                    line.translation?.let {
                        Text(it, textAlign = align, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/**
 * How long the FADE highlight takes to move, in ms.
 */
private const val LYRICS_FADE_MS = 600
