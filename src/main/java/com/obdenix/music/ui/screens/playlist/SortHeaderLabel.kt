/*
 * Shows a Spotify sort type as its localized label. The `when` covers every entry, so a new
 * `SpotifySortType` value stops compilation here until it gets a string.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdenix.music.R
import com.obdenix.music.constants.SpotifySortType

/** The name of a Spotify sort type, as the sort menu lists it. */
@Composable
fun SortHeaderLabel(sortType: SpotifySortType) {
    Text(
        stringResource(
            when (sortType) {
                // DEFAULT is labelled as the custom order, not as a sort of its own.
                SpotifySortType.DEFAULT -> R.string.sort_by_custom
                SpotifySortType.TITLE -> R.string.sort_by_title
                SpotifySortType.ARTIST -> R.string.sort_by_artist
                SpotifySortType.DURATION -> R.string.sort_by_duration
            },
        ),
    )
}
