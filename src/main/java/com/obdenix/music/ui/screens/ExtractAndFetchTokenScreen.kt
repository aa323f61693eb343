/*
 * Keeps the pasted text, a status line and an error flag as remembered state. On the button press
 * it pulls a token out and checks it against the Spotify profile call in a coroutine, then saves
 * it or reports the failure. The status is set to a checking message and the error flag cleared
 * before the call, so an earlier failure does not linger. Only a successful check writes the token
 * to the preferences store, so a paste that fails the check never replaces the stored one.
 */
package com.obdenix.music.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.utils.dataStore
import com.obdenix.spotify.Spotify
import kotlinx.coroutines.launch

/**
 * Spotify sign-in: takes the access token from what the user pastes (the token itself, or the
 * address the sign-in page sent them to, whose fragment holds `access_token=`), fetches the profile
 * with it, and on success stores it and goes back; on failure it says why.
 */
@Composable
fun ExtractAndFetchTokenScreen(navController: NavController) {
    val context = LocalContext.current
    // The scope is tied to this screen, so a check still running when the screen leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    val input = remember { mutableStateOf("") }
    val status = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.spotify_settings), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.spotify_token_hint)) })
        // The regex takes everything after access_token= up to the next &, so a pasted address
        // ending in #access_token=abc&token_type=Bearer yields abc. With no match, the whole
        // trimmed input is used as the token.
        Button(onClick = {
            val token = Regex("access_token=([^&]+)").find(input.value)?.groupValues?.get(1) ?: input.value.trim()
            status.value = context.getString(R.string.spotify_token_checking)
            error.value = false
            scope.launch {
                // fold runs exactly one branch. Success saves the token before leaving the screen.
                // Failure hands the status setter, a message built from the exception and the
                // error-flag setter to the report helper.
                Spotify.me(token).fold(
                    onSuccess = {
                        context.dataStore.edit { it[spotifyAccessTokenKey] = token }
                        extractAndFetchTokenNavigateUp(navController)
                    },
                    onFailure = {
                        extractAndFetchTokenReportError(
                            { status.value = it },
                            context.getString(R.string.spotify_token_failed, it.message),
                            { error.value = it },
                        )
                    },
                )
            }
        }) { Text(stringResource(R.string.spotify_sign_in)) }
        // The error flag only chooses the colour; the same text slot shows both progress and
        // failure.
        Text(status.value, color = if (error.value) MaterialTheme.colorScheme.error else Color.Unspecified)
    }
}
