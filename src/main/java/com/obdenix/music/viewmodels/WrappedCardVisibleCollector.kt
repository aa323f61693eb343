package com.obdenix.music.viewmodels

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.showWrappedCardKey
import com.obdenix.music.constants.wrappedSeenKey
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class WrappedCardVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Preferences values make this cast throw.
        val prefs = value as Preferences
        val alwaysShow = prefs[showWrappedCardKey] ?: false
        val seen = prefs[wrappedSeenKey] ?: false
        // The system clock is read only when preferences emit, so passing the cutoff alone
        // triggers no new value.
        val isBeforeCutoff = LocalDate.now().isBefore(LocalDate.of(2026, 2, 1))

        // Visible only before the cutoff date, and then only while unseen or when always-show is set.
        collector.emit(isBeforeCutoff && (!seen || alwaysShow))
    }
}
