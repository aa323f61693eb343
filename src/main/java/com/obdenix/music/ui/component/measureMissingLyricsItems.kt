package com.obdenix.music.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.first
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Suspend function that waits until a small window around the active line has been measured.
 */
internal suspend fun measureMissingLyricsItems(
    itemHeights: SnapshotStateMap<Int, Int>,
    mergedLyricsList: State<List<LyricsListItem>>,
    activeListIndex: State<Int>,
    isInitialLayout: MutableState<Boolean>
) {
    // Only the items immediately around the active line are checked.
    if (mergedLyricsList.value.isEmpty()) return

    val renderedItems = itemHeights.toMap()
    // Window is three lines either side, clamped; active 0 in 5 items checks 0..3.
    val topIndex = (activeListIndex.value - 3).coerceAtLeast(0)
    val bottomIndex = (activeListIndex.value + 3).coerceAtMost(mergedLyricsList.value.size - 1)

    // Checked once up front, so isInitialLayout is touched only when something is missing.
    val needsMeasurement = (topIndex..bottomIndex).any { !renderedItems.containsKey(it) }

    if (needsMeasurement) {
        // Mark the layout as in progress until the visible items are measured.
        isInitialLayout.value = true

        // Wait until all required items in the viewport have been reported back as measured.
        snapshotFlow {
            // The indices were fixed on entry, so later changes to the active line do not move the
            // window being waited on.
            val newRenderedItems = itemHeights.toMap()
            (topIndex..bottomIndex).all { newRenderedItems.containsKey(it) }
        }.first { it } // Suspend until the condition is true

        // The layout is done.
        isInitialLayout.value = false
    }
}
