/*
 * Long-press handler for an artist item: it first plays long-press haptic feedback, then opens the
 * long-press artist menu sheet through the menu state, with the item and scope.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.obdenix.music.db.entities.LocalItem
import com.obdenix.music.ui.component.MenuState
import kotlinx.coroutines.CoroutineScope

internal class ArtistLongPressAction(
    private val haptic: HapticFeedback,
    private val state: MenuState,
    private val item: LocalItem,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // Show runs after the haptic call, so the feedback fires before the sheet is requested.
        state.show(
            content = { ArtistLongPressMenuSheet(item, scope, state) },
        )
    }
}
