/*
 * Player settings: two boolean switches and three enum radio groups in one `SettingsColumn`. Each
 * group reads its key through a collector that falls back to `DEFAULT`. Each writes through a
 * different helper: a dedicated save function, the generic `saveEnumPreference`, or a writer
 * object invoked with a coroutine scope.
 */
package com.obdenix.music.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.R
import com.obdenix.music.constants.MiniPlayerBackgroundStyle
import com.obdenix.music.constants.PlayerBackgroundStyle
import com.obdenix.music.constants.PlayerButtonsStyle
import com.obdenix.music.constants.audioOffload
import com.obdenix.music.constants.crossfadeEnabledKey
import com.obdenix.music.constants.miniPlayerBackgroundStyleKey
import com.obdenix.music.constants.playerBackgroundStyleKey
import com.obdenix.music.constants.playerButtonsStyleKey
import com.obdenix.music.ui.component.PlayerBackgroundStylePreferenceCollector
import com.obdenix.music.ui.component.PlayerBackgroundStylePreferenceWriter
import kotlinx.coroutines.coroutineScope

@Composable
fun PlayerSettings() {
    val context = LocalContext.current
    SettingsColumn {
        // Both switches rely on `SwitchPreference`'s default, so a missing key shows as off.
        SwitchPreference(R.string.audio_offload, audioOffload)
        SwitchPreference(R.string.crossfade, crossfadeEnabledKey)
        EnumPreference(R.string.player_buttons_style, PlayerButtonsStyle.entries, { PlayerButtonsStylePreferenceCollector<Preferences>(it, playerButtonsStyleKey, PlayerButtonsStyle.DEFAULT) }) {
            savePlayerButtonsStylePreference(context, playerButtonsStyleKey, it)
        }
        EnumPreference(R.string.mini_player_background_style, MiniPlayerBackgroundStyle.entries, { MiniPlayerStyleCollector<Preferences>(it, miniPlayerBackgroundStyleKey, MiniPlayerBackgroundStyle.DEFAULT) }) {
            saveEnumPreference(context, miniPlayerBackgroundStyleKey, it)
        }
        EnumPreference(R.string.player_background_style, PlayerBackgroundStyle.entries, { PlayerBackgroundStylePreferenceCollector<Preferences>(it, playerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT) }) {
            // `coroutineScope` supplies the `CoroutineScope` the writer is invoked with. It waits
            // for any coroutine the writer launches in that scope before `save` returns.
            coroutineScope { PlayerBackgroundStylePreferenceWriter(context, playerBackgroundStyleKey, it)(this) }
        }
    }
}
