/*
 * Lays out the equalizer from three view-model flows: the session's band state, the saved profiles
 * and the active profile's name. Sliders write band levels straight through the view model. A
 * built-in flat entry sits ahead of the saved profiles, and a text field with a button saves the
 * current levels as a new profile.
 */
package com.obdenix.music.ui.screens.equalizer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obdenix.music.R
import com.obdenix.music.eq.data.EQProfile

/** Band sliders for the playing session, the saved profiles (tap to apply) and saving a new one. */
@Composable
fun EqualizerScreen(viewModel: EQViewModel) {
    val state by viewModel.state.collectAsState()
    val profiles by viewModel.profiles.collectAsState()
    val active by viewModel.activeProfileName.collectAsState()
    var name by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.equalizer), style = MaterialTheme.typography.headlineSmall)
        // Copied into a local so the null check can smart-cast, which the delegated state cannot.
        val eq = state
        if (eq == null) {
            Text(stringResource(R.string.eq_no_session))
        } else {
            // One slider per center frequency; bandLevels is indexed by the same band number, so
            // both lists must have the same length.
            eq.centerFrequenciesHz.forEachIndexed { band, hz ->
                Text(stringResource(R.string.eq_band, hz))
                Slider(
                    value = eq.bandLevels[band].toFloat(),
                    onValueChange = { viewModel.setBandLevel(band, it.toInt()) },
                    valueRange = eq.levelRange.first.toFloat()..eq.levelRange.last.toFloat(),
                )
            }
        }
        // The flat entry holds one zero per current band, and no bands at all when there is no
        // session.
        val flat = EQProfile(stringResource(R.string.eq_flat), List(eq?.bandLevels?.size ?: 0) { 0 })
        (listOf(flat) + profiles).forEach { profile ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.applyProfile(profile) }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    profile.name, Modifier.weight(1f).padding(vertical = 12.dp),
                    fontWeight = if (profile.name == active) FontWeight.Bold else FontWeight.Normal,
                )
                // Identity, not equality: only the built-in flat object lacks a delete button,
                // even if a saved profile has the same name and levels.
                if (profile !== flat) {
                    TextButton(onClick = { viewModel.deleteProfile(profile.name) }) { Text(stringResource(R.string.eq_delete_profile)) }
                }
            }
        }
        OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.eq_profile_name)) })
        // Disabled for a blank name or when there is no session. The name is trimmed first, so "
        // Rock " is saved as "Rock", and the field keeps its text afterwards.
        TextButton(onClick = { viewModel.saveProfile(name.trim()) }, enabled = name.isNotBlank() && eq != null) {
            Text(stringResource(R.string.eq_save_profile))
        }
    }
}
