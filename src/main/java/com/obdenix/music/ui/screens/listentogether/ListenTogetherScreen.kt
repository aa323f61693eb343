/*
 * Drives a listen-together session through the view model's client. The client's state flows
 * (connection, room, own user id, join requests and suggestions) are collected and redrawn, and
 * the buttons call client methods directly. Outside a room the screen edits the server URL
 * preference and offers create or join. Inside a room it shows the users and the track, host
 * controls for the other users, pending requests and suggestions, and a leave button.
 */
package com.obdenix.music.ui.screens.listentogether

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.obdenix.music.R
import com.obdenix.music.constants.listenTogetherServerUrlKey
import com.obdenix.music.listentogether.proto.Listentogether
import com.obdenix.music.listentogether.toTrackInfo
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.ui.screens.settings.TextPreference
import com.obdenix.music.viewmodels.ListenTogetherViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the server URL, creates or joins a room; in a room, shows it, lets the host approve, reject
 * and kick, and a guest suggest the playing song.
 */
@Composable
fun ListenTogetherScreen(viewModel: ListenTogetherViewModel = hiltViewModel()) {
    val client = viewModel.manager.client
    val context = LocalContext.current
    val connection by client.connectionState.collectAsState()
    val room by client.roomState.collectAsState()
    val me by client.userId.collectAsState()
    val joinRequests by client.joinRequests.collectAsState()
    val suggestions by client.suggestions.collectAsState()
    val playerConnection = LocalPlayerConnection.current
    // With no player connection, a flow holding null is used, so collectAsState always has a flow.
    // remember, keyed on the connection, rebuilds it when the connection changes.
    val playing by remember(playerConnection) { playerConnection?.mediaMetadata ?: MutableStateFlow(null) }.collectAsState()
    var notice by remember { mutableStateOf<String?>(null) }
    // Keyed on client, so collection restarts only if the client instance changes. Rejection and
    // kick events set a localized notice. For ERROR, the payload bytes are parsed as a protobuf
    // ErrorPayload and its message is shown. Other event types are ignored.
    LaunchedEffect(client) {
        client.events.collect { event ->
            when (event.type) {
                "JOIN_REJECTED" -> notice = context.getString(R.string.listen_together_join_rejected)
                "KICKED" -> notice = context.getString(R.string.listen_together_kicked)
                "ERROR" -> notice = Listentogether.ErrorPayload.parseFrom(event.payload).message
            }
        }
    }
    Column(
        Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.listen_together), style = MaterialTheme.typography.headlineSmall)
        Text(connection.name)
        notice?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Copied into a local val so the smart cast to non-null holds after the check, since room
        // is a delegated property.
        val current = room
        if (current == null) {
            var username by remember { mutableStateOf("") }
            var roomCode by remember { mutableStateOf("") }
            // Saved as typed; the client reads it when it next connects.
            TextPreference(R.string.listen_together_server_url, listenTogetherServerUrlKey, "")
            OutlinedTextField(username, { username = it }, label = { Text(stringResource(R.string.listen_together_username)) })
            OutlinedTextField(roomCode, { roomCode = it }, label = { Text(stringResource(R.string.listen_together_room_code)) })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Create needs only a non-blank username; join also needs a room code. Each button
                // clears the old notice before calling the client.
                Button({ notice = null; client.createRoom(username) }, enabled = username.isNotBlank()) {
                    Text(stringResource(R.string.listen_together_create_room))
                }
                Button({ notice = null; client.joinRoom(roomCode, username) }, enabled = username.isNotBlank() && roomCode.isNotBlank()) {
                    Text(stringResource(R.string.listen_together_join_room))
                }
            }
            // Ends the Column content early, so none of the room UI below is composed while
            // outside a room.
            return@Column
        }
        // The user is the host when the room's hostId equals their own id from the client.
        val isHost = current.hostId == me
        Text(stringResource(R.string.listen_together_room, current.roomCode), style = MaterialTheme.typography.titleMedium)
        // Shows as "title · artist", and only when the room has a current track.
        if (current.hasCurrentTrack()) Text("${current.currentTrack.title} · ${current.currentTrack.artist}")
        current.usersList.forEach { user ->
            Item(
                buildString {
                    append(user.username)
                    // For example, an offline host reads "name · host · offline", with each suffix
                    // taken from string resources.
                    if (user.isHost) append(" · ").append(stringResource(R.string.listen_together_host))
                    if (!user.isConnected) append(" · ").append(stringResource(R.string.listen_together_offline))
                },
            ) {
                // Only the host sees these buttons, and never on their own row.
                if (isHost && user.userId != me) {
                    TextButton({ client.kickUser(user.userId, null) }) { Text(stringResource(R.string.listen_together_kick)) }
                    TextButton({ client.transferHost(user.userId) }) { Text(stringResource(R.string.listen_together_make_host)) }
                }
            }
        }
        // Each pending request offers approve, reject or block, each acting on that request's user
        // id; block also passes the username.
        joinRequests.forEach { request ->
            Item(stringResource(R.string.listen_together_join_request, request.username)) {
                TextButton({ client.approveJoin(request.userId) }) { Text(stringResource(R.string.listen_together_approve)) }
                TextButton({ client.rejectJoin(request.userId, null) }) { Text(stringResource(R.string.listen_together_reject)) }
                TextButton({ client.blockUser(request.userId, request.username) }) { Text(stringResource(R.string.listen_together_block)) }
            }
        }
        // Suggestions are approved or rejected by their suggestionId.
        suggestions.forEach { suggestion ->
            Item(stringResource(R.string.listen_together_suggestion, suggestion.fromUsername, suggestion.trackInfo.title)) {
                TextButton({ client.approveSuggestion(suggestion.suggestionId) }) { Text(stringResource(R.string.listen_together_approve)) }
                TextButton({ client.rejectSuggestion(suggestion.suggestionId, null) }) { Text(stringResource(R.string.listen_together_reject)) }
            }
        }
        if (!isHost) {
            // Enabled while the player reports metadata. The track sent is the player's current
            // media item converted with toTrackInfo; nothing is sent when there is no current
            // item.
            Button({ playerConnection?.player?.currentMediaItem?.let { client.suggestTrack(it.toTrackInfo()) } }, enabled = playing != null) {
                Text(stringResource(R.string.listen_together_suggest_playing))
            }
        }
        // Leave is offered to host and guest alike once in a room.
        Button({ client.leaveRoom() }) { Text(stringResource(R.string.listen_together_leave_room)) }
    }
}

@Composable
private fun Item(text: String, actions: @Composable () -> Unit) {
    // The text takes whatever width the actions leave, so the actions sit at the row's end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f))
        actions()
    }
}
