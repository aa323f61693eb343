/*
 * Discord presence settings, with every control bound straight to its own DataStore key and
 * written as soon as it changes; there is no save step. The text fields and switches come from
 * `TextPreference` and `SwitchPreference`. The activity type is stored as a string rather than an
 * enum, so its radio group is built inline, using the same select-and-edit pattern as
 * `EnumPreference`.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import com.obdenix.music.R
import com.obdenix.music.constants.discordActivityNameKey
import com.obdenix.music.constants.discordActivityTypeKey
import com.obdenix.music.constants.discordAdvancedModeKey
import com.obdenix.music.constants.discordButton1TextKey
import com.obdenix.music.constants.discordButton1VisibleKey
import com.obdenix.music.constants.discordButton2TextKey
import com.obdenix.music.constants.discordButton2VisibleKey
import com.obdenix.music.constants.discordStatusKey
import com.obdenix.music.constants.discordTokenKey
import com.obdenix.music.constants.discordUseDetailsKey
import com.obdenix.music.constants.enableDiscordRPCKey
import com.obdenix.music.ui.screens.settings.SettingsColumn
import com.obdenix.music.ui.screens.settings.SwitchPreference
import com.obdenix.music.ui.screens.settings.TextPreference
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The activity types the music service hands to Discord. */
private val activityTypes = listOf("LISTENING", "PLAYING", "WATCHING", "COMPETING")

/** Discord presence: the token, presence on or off, and how the playing song is shown. Defaults are the music service's. */
@Composable
fun DiscordSettings() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    SettingsColumn {
        TextPreference(R.string.discord_token, discordTokenKey, "")
        // `default = true` overrides `SwitchPreference`'s false, so these two switches show as on
        // while their keys are unset.
        SwitchPreference(R.string.discord_enable, enableDiscordRPCKey, default = true)
        SwitchPreference(R.string.discord_use_details, discordUseDetailsKey, default = true)
        SwitchPreference(R.string.discord_advanced_mode, discordAdvancedModeKey)
        // A missing status shows "online" in the field. That text is written to the key only once
        // the user edits the field.
        TextPreference(R.string.discord_status, discordStatusKey, "online")
        Text(stringResource(R.string.discord_activity_type), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        // A missing key reads as the first entry, LISTENING, so that row is selected by default.
        // The initial null selects nothing before the first snapshot. A stored name outside
        // `activityTypes` leaves every row unselected.
        val type by remember { context.dataStore.data.map { it[discordActivityTypeKey] ?: activityTypes[0] } }.collectAsState(null)
        // A click writes the raw name string, such as "WATCHING", to `discordActivityTypeKey`.
        activityTypes.forEach { name ->
            Row(
                Modifier.fillMaxWidth().selectable(name == type, role = Role.RadioButton) { scope.launch { context.dataStore.edit { it[discordActivityTypeKey] = name } } },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio's `onClick` is null because the whole row carries the selection.
                RadioButton(selected = name == type, onClick = null)
                Text(name, Modifier.padding(8.dp))
            }
        }
        // A missing activity name shows the app's own name. As with the status, nothing is stored
        // until the field is edited.
        TextPreference(R.string.discord_activity_name, discordActivityNameKey, stringResource(R.string.app_name))
        // Each button's text and visibility are separate keys, so hiding a button keeps its text.
        TextPreference(R.string.discord_button1_text, discordButton1TextKey, "")
        SwitchPreference(R.string.discord_button1_visible, discordButton1VisibleKey)
        TextPreference(R.string.discord_button2_text, discordButton2TextKey, "")
        SwitchPreference(R.string.discord_button2_visible, discordButton2VisibleKey)
    }
}
