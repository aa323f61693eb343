package com.obdenix.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.AlbumSortType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataStore snapshot to an AlbumSortType, so a corrupt or stale stored name can't reach
 * the screen.
 */
class LibraryAlbumsSortPreferenceCollector(
    private val collector: FlowCollector<AlbumSortType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: AlbumSortType,
) : FlowCollector<Preferences> {
    // Falls back to the default when the stored name is missing or no longer a valid constant.
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[key]?.let {
                try {
                    // valueOf matches the exact, case-sensitive constant name, so renaming a
                    // constant makes older stored values fall back.
                    AlbumSortType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue,
        )
    }
}
