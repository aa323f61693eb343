/*
 * Spotify settings: back buttons, three switches, and entries for sign-in, the library and syncing
 * liked songs. Sign-in state comes from the whole Preferences snapshot: a non-empty access token
 * counts as signed in, so the entry's label changes once a token is stored. The sync action is
 * built once per database and runs in the screen's coroutine scope.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.spotifyHomeOnlyKey
import com.obdenix.music.constants.useSpotifyHomeKey
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.ui.screens.settings.SwitchPreference
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.launch

/** Spotify settings: the switches, sign-in, the library, and syncing the liked songs. */
@Composable
fun SpotifySettings(navController: NavController, database: MusicDatabase) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as null, so before the first snapshot `signedIn` is false and the sign-in label
    // shows.
    val prefs by remember { context.dataStore.data }.collectAsState(null)
    // Null prefs, a missing key and an empty value all count as signed out.
    val signedIn = !prefs?.get(spotifyAccessTokenKey).isNullOrEmpty()
    // Keyed on `database`, so a different database instance builds a new action. The context is
    // captured when the action is built.
    val sync = remember(database) { SpotifyLikeSyncAction(database, context) }

    @Composable
    fun Entry(text: String, onClick: () -> Unit) {
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row {
            TextButton(onClick = NavigateUpAction(navController)) { Text(stringResource(R.string.spotify_back)) }
            TextButton(onClick = BackToMainAction(navController)) { Text(stringResource(R.string.spotify_back_to_main)) }
        }
        Text(stringResource(R.string.spotify_settings), style = MaterialTheme.typography.headlineSmall)
        SwitchPreference(R.string.spotify_enable, enableSpotifyKey)
        SwitchPreference(R.string.spotify_use_home, useSpotifyHomeKey)
        SwitchPreference(R.string.spotify_home_only, spotifyHomeOnlyKey)
        Entry(stringResource(if (signedIn) R.string.spotify_signed_in else R.string.spotify_sign_in)) {
            navController.navigate("settings/spotify/token")
        }
        Entry(stringResource(R.string.spotify_library)) { navController.navigate("spotify") }
        // The sync runs in `rememberCoroutineScope`, so leaving the screen cancels it partway.
        Entry(stringResource(R.string.spotify_sync_likes)) { scope.launch { sync() } }
    }
}
