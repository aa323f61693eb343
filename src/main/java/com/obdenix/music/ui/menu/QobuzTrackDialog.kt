/*
 * Lets the user enter a Qobuz track id for one song and stores it in the JSON map kept under
 * qobuzMatchOverridesKey. The field is filled from that map when the dialog opens. On OK the map
 * is re-read inside a DataStore edit and rewritten, and the song's saved database match is deleted
 * only when the pick changed.
 */
package com.obdenix.music.ui.menu

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.edit
import com.obdenix.music.R
import com.obdenix.music.constants.qobuzMatchOverridesKey
import com.obdenix.music.db.LocalDatabase
import com.obdenix.music.qobuz.QobuzMatchOverride
import com.obdenix.music.qobuz.QobuzMatchOverrides
import com.obdenix.music.utils.dataStore
import com.obdenix.music.utils.get
import kotlinx.coroutines.launch

/**
 * Sets the Qobuz track picked for the song [mediaId]; an empty id clears the pick. A changed pick
 * also drops the match saved for the song, which the old pick's play wrote.
 */
@Composable
internal fun QobuzTrackDialog(mediaId: String, onDone: () -> Unit) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val scope = rememberCoroutineScope()
    var trackId by remember { mutableStateOf("") }
    LaunchedEffect(mediaId) {
        // The field starts empty and becomes the stored pick, if there is one, once the settings
        // have been read.
        trackId = QobuzMatchOverrides.decode(context.dataStore.get(qobuzMatchOverridesKey, ""))[mediaId]?.qobuzTrackId.orEmpty()
    }
    AlertDialog(
        onDismissRequest = onDone,
        title = { Text(stringResource(R.string.menu_qobuz_track)) },
        text = { OutlinedTextField(trackId, { trackId = it }, label = { Text(stringResource(R.string.qobuz_track_id)) }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    val id = trackId.trim()
                    var changed = false
                    // The map is decoded inside edit, so the write builds on the latest stored
                    // value and keeps the picks for other songs.
                    context.dataStore.edit { settings ->
                        val stored = QobuzMatchOverrides.decode(settings[qobuzMatchOverridesKey].orEmpty())
                        val picks = stored - mediaId
                        // An empty entry counts as no pick: 123 to 123, or none to empty, is
                        // unchanged, while 123 to empty or 123 to 456 is a change.
                        changed = stored[mediaId]?.qobuzTrackId != id.ifEmpty { null }
                        // An empty id leaves the song out of the map, which clears its pick.
                        settings[qobuzMatchOverridesKey] = QobuzMatchOverrides.encode(if (id.isEmpty()) picks else picks + (mediaId to QobuzMatchOverride(id)))
                    }
                    // edit returns only after the write is done, so changed has been set by this
                    // point.
                    if (changed) database.deleteQobuzMatch(mediaId)
                    onDone()
                }
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDone) { Text(stringResource(android.R.string.cancel)) } },
    )
}
