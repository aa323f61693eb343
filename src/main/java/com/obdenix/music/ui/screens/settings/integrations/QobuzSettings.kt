/*
 * Qobuz settings: a radio group for streaming quality, a country picker dialog and a list of
 * backend health results. The country lives in local state: one effect loads the stored code and
 * then saves every later change, so the dialog only has to set that state. Health results and the
 * loading flag are state filled by `QobuzHealthRefresh`. It runs once when the screen enters
 * composition and again from the refresh button.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.QobuzAudioQuality
import com.obdenix.music.constants.qobuzAudioQualityKey
import com.obdenix.music.constants.qobuzCountryKey
import com.obdenix.music.qobuz.QobuzBackendHealthChecker
import com.obdenix.music.ui.screens.settings.EnumPreference
import com.obdenix.music.ui.screens.settings.SettingsColumn
import com.obdenix.music.utils.dataStore
import com.obdenix.music.utils.get
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import java.util.Locale

/** Countries the country dialog offers, as ISO 3166 codes. */
private val qobuzCountries = listOf(
    "US", "GB", "IE", "FR", "DE", "AT", "CH", "BE", "NL", "LU", "IT", "ES", "PT", "SE", "NO", "DK", "FI",
    "AU", "NZ", "JP", "CA", "MX", "BR", "AR", "CL", "CO",
)

/**
 * The country read when `qobuzCountryKey` is unset.
 */
internal const val DEFAULT_QOBUZ_COUNTRY = "US"

/** Qobuz settings: streaming quality, the store country, and the backends' health. */
@Composable
fun QobuzSettings(navController: NavController) {
    val context = LocalContext.current
    // Empty until the load effect below fills it from the DataStore.
    val qobuzCountry = remember { mutableStateOf("") }
    val showQobuzCountryDialog = remember { mutableStateOf(false) }
    val results = remember { mutableStateOf(emptyList<QobuzBackendHealthChecker.Result>()) }
    // Starts true because the first check launches on entry. Results appear only once it is false,
    // and this screen never sets it false itself.
    val loading = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // Runs once per entry into composition and is handed the two states to fill.
    LaunchedEffect(Unit) { QobuzHealthRefresh(results, loading)() }
    // A separate effect, so loading the country doesn't wait for the health check that the effect
    // above suspends on.
    LaunchedEffect(Unit) {
        // Loading comes first so the `snapshotFlow` starts from the stored code. `drop(1)` then
        // skips that first value, so opening the screen writes nothing and only a later pick such
        // as "FR" reaches the DataStore. `snapshotFlow` emits only on a change, so picking the
        // current country writes nothing.
        qobuzCountry.value = context.dataStore.get(qobuzCountryKey, DEFAULT_QOBUZ_COUNTRY)
        // The dialog's pick only changes the state; each change after the load is saved here.
        snapshotFlow { qobuzCountry.value }.drop(1).collect { code ->
            context.dataStore.edit { it[qobuzCountryKey] = code }
        }
    }

    SettingsColumn {
        TextButton(onClick = NavigateUpAction(navController)) { Text(stringResource(R.string.navigate_up)) }
        Text(stringResource(R.string.qobuz_settings), style = MaterialTheme.typography.headlineSmall)
        // `FLAC_16_44` is selected while the key is unset or holds an unknown name. The writer is
        // built for each selection and invoked at once.
        EnumPreference(
            R.string.qobuz_audio_quality, QobuzAudioQuality.entries,
            { QobuzAudioQualityPreferenceCollector(it, qobuzAudioQualityKey, QobuzAudioQuality.FLAC_16_44) },
        ) { EnumPreferenceWriter(context, qobuzAudioQualityKey, it)() }
        // A `Locale` with an empty language and the code as its country yields the country name in
        // the device language; "FR" shows as "France" on an English device.
        Text(
            stringResource(R.string.qobuz_country) + ": " + Locale("", qobuzCountry.value).displayCountry,
            Modifier.fillMaxWidth().clickable { showQobuzCountryDialog.value = true }.padding(vertical = 12.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.qobuz_backend_health), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Setting `loading` before launching disables the button from the next frame and hides
            // the old results while the new check runs.
            IconButton(onClick = {
                loading.value = true
                scope.launch { QobuzHealthRefresh(results, loading)() }
            }, enabled = !loading.value) { Icon(painterResource(R.drawable.refresh), stringResource(R.string.qobuz_refresh)) }
        }
        if (loading.value) Text(stringResource(R.string.qobuz_checking))
        else results.value.forEach { result ->
            Text(result.baseUrl)
            // A success shows `latencyMs`, with 0 when it is null. A failure shows the error text,
            // or nothing after the colon when there is none.
            Text(
                if (result.ok) stringResource(R.string.qobuz_backend_ok, result.latencyMs ?: 0L)
                else stringResource(R.string.qobuz_backend_failed, result.error.orEmpty()),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }

    if (showQobuzCountryDialog.value) {
        // There is no confirm button. A row click is handed the country state and the dialog flag,
        // and dismissing outside the dialog closes it without a change.
        AlertDialog(
            onDismissRequest = { showQobuzCountryDialog.value = false },
            confirmButton = {},
            title = { Text(stringResource(R.string.qobuz_country)) },
            text = {
                Column(Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState())) {
                    // The list scrolls within a 400 dp cap, so all 26 countries stay reachable on
                    // small screens.
                    qobuzCountries.forEach { code ->
                        Text(
                            Locale("", code).displayCountry,
                            Modifier.fillMaxWidth().clickable(onClick = QobuzCountryPickAction(code, qobuzCountry, showQobuzCountryDialog)).padding(12.dp),
                        )
                    }
                }
            },
        )
    }
}
