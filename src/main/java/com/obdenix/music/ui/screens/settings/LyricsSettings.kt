/*
 * Lyrics settings: an enum radio group for the animation style, and a clickable title that opens
 * the `TimeTransfer` dialog. The dialog flag is `rememberSaveable`, so an open dialog survives
 * configuration changes. The dialog is drawn outside `SettingsColumn`, so it is not part of the
 * scrolling column.
 */
package com.obdenix.music.ui.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.R
import com.obdenix.music.constants.LyricsAnimationStyle
import com.obdenix.music.constants.lyricsAnimationStyleKey
import com.obdenix.music.ui.component.TimeTransfer

@Composable
fun LyricsSettings() {
    val context = LocalContext.current
    var showTimeTransfer by rememberSaveable { mutableStateOf(false) }
    SettingsColumn {
        // `NONE` is the selection shown while `lyricsAnimationStyleKey` is unset.
        EnumPreference(R.string.lyrics_animation_style, LyricsAnimationStyle.entries, { LyricsAnimationStyleCollector<Preferences>(it, lyricsAnimationStyleKey, LyricsAnimationStyle.NONE) }) {
            saveEnumPreference(context, lyricsAnimationStyleKey, it)
        }
        Text(
            stringResource(R.string.time_transfer_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.clickable { showTimeTransfer = true }.padding(vertical = 16.dp),
        )
    }
    // `onDismiss` resets the saveable flag. Without that reset the dialog would stay shown on
    // every recomposition.
    if (showTimeTransfer) TimeTransfer(onDismiss = { showTimeTransfer = false })
}
