/*
 * Holds the settings tab and the building blocks the settings screens share. `preferenceFlow`
 * turns a preference collector into a Flow of enum values by collecting the DataStore's
 * Preferences into it. `EnumPreference` uses that flow to mark a radio row and writes through its
 * `save` lambda. `SwitchPreference` and `TextPreference` read and edit one DataStore key directly.
 * Every write runs in a coroutine from `rememberCoroutineScope`, so it is cancelled if the
 * composable leaves the composition.
 */
package com.obdenix.music.ui.screens.settings

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The values one of the preference collectors maps the app's preferences to. */
fun Context.preferenceFlow(collector: (FlowCollector<Enum<*>?>) -> FlowCollector<Preferences>): Flow<Enum<*>?> =
    flow { dataStore.data.collect(collector(this)) }

/** The settings tab: one entry per settings screen. */
@Composable
fun SettingsScreen(navController: NavController) {
    // `navigate` throws for a route the NavController's graph doesn't know, so each string here
    // must match a registered destination.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        listOf(
            R.string.appearance to "settings/appearance",
            R.string.player to "settings/player",
            R.string.lyrics to "settings/lyrics",
            R.string.spotify_settings to "settings/spotify",
            R.string.listen_together to "listen_together",
            R.string.qobuz_settings to "settings/qobuz",
            R.string.discord_settings to "settings/discord",
        ).forEach { (title, route) ->
            Text(
                stringResource(title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable { navController.navigate(route) }.padding(16.dp),
            )
        }
    }
}

@Composable
internal fun SettingsColumn(content: @Composable () -> Unit) {
    // The column scrolls vertically, so content placed in it must not nest another vertically
    // scrolling container of unbounded height.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) { content() }
}

/**
 * One enum preference: its title and a radio row per value. [collector] reads the stored value
 * (as the app's other readers do), [save] writes the chosen one.
 */
@Composable
internal fun <E : Enum<*>> EnumPreference(
    @StringRes title: Int,
    values: List<E>,
    collector: (FlowCollector<Enum<*>?>) -> FlowCollector<Preferences>,
    save: suspend (E) -> Unit,
) {
    val context = LocalContext.current
    // `remember` keeps one flow across recompositions; without it, each recomposition would build
    // a new flow and restart collection. The collector lambda is captured only on first
    // composition. The initial null leaves every row unselected until the first snapshot arrives.
    val selected by remember { context.preferenceFlow(collector) }.collectAsState(null)
    val scope = rememberCoroutineScope()
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
    Column(Modifier.selectableGroup()) {
        // Rows are compared with the emitted value by equality, so the collector must emit an
        // entry of the same enum as `values` for any row to be checked. A click only launches
        // `save`; the radio moves once the stored value flows back through the DataStore.
        values.forEach { value ->
            Row(
                Modifier.fillMaxWidth().selectable(value == selected, role = Role.RadioButton) { scope.launch { save(value) } },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `onClick` is null because the whole row is the selectable target. A separate
                // handler here would split the touch and accessibility targets.
                RadioButton(selected = value == selected, onClick = null)
                // Shows the raw enum name, such as `FLAC_16_44`, not a localized label.
                Text(value.name, Modifier.padding(8.dp))
            }
        }
    }
}

/** A switch for one boolean setting; [default] is what its readers take for a missing key. */
@Composable
internal fun SwitchPreference(@StringRes title: Int, key: Preferences.Key<Boolean>, default: Boolean = false) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A missing key reads as `default` both before the first snapshot and after it, so the switch
    // never shows an undecided state.
    val checked by remember { context.dataStore.data.map { it[key] ?: default } }.collectAsState(default)
    // `toggleable` passes the new state to the lambda, which writes it. The switch itself changes
    // only when the DataStore emits again.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch) { on -> scope.launch { context.dataStore.edit { it[key] = on } } }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(title), Modifier.weight(1f))
        // `onCheckedChange` is null for the same reason as the radio in `EnumPreference`: the row
        // handles the toggle.
        Switch(checked, onCheckedChange = null)
    }
}

/** A text field for one string setting, saved as it is typed; shows [default] for a missing key. */
@Composable
internal fun TextPreference(@StringRes title: Int, key: Preferences.Key<String>, default: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null means not loaded yet. The field stays disabled and blank until the first read finishes,
    // so nothing typed can be overwritten by the load.
    var text by remember { mutableStateOf<String?>(null) }
    // Reads a single snapshot, restarted only when `key` changes. Later changes to the stored
    // value from elsewhere are not shown, and the field keeps its local text.
    LaunchedEffect(key) { text = context.dataStore.data.first()[key] ?: default }
    // Each keystroke launches its own edit. Typing "abc" issues three edits, with the values "a",
    // "ab" and "abc".
    OutlinedTextField(
        text.orEmpty(),
        { value -> text = value; scope.launch { context.dataStore.edit { it[key] = value } } },
        Modifier.fillMaxWidth(),
        enabled = text != null,
        label = { Text(stringResource(title)) },
    )
}
