package com.obdenix.music.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.first
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/** Suspend function to wait until the initial layout of lyrics items is complete. */
internal suspend fun awaitInitialLayout(
    showLyrics: Boolean,
    mergedLyricsList: State<List<LyricsListItem>>,
    isInitialLayout: MutableState<Boolean>,
    itemHeights: SnapshotStateMap<Int, Int>,
    activeListIndex: State<Int>
) {
    // With nothing to lay out, the isInitialLayout flag is left unchanged.
    if (!showLyrics || mergedLyricsList.value.isEmpty()) return

    isInitialLayout.value = true

    // Wait for a window of items around the active line to be measured.
    snapshotFlow {
        // Reading the map inside snapshotFlow re-runs this check whenever a height is added.
        val renderedItems = itemHeights.toMap()
        // Window runs 8 lines above to 12 below the active line, clamped to the list; active 5 in
        // 10 items checks 0..9.
        val topIndex = (activeListIndex.value - 8).coerceAtLeast(0)
        val bottomIndex =
            (activeListIndex.value + 12).coerceAtMost(mergedLyricsList.value.size - 1)

        (topIndex..bottomIndex).all { renderedItems.containsKey(it) }
    }.first { it }

    // The initial layout is done.
    isInitialLayout.value = false
}
