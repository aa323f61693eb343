/*
 * Runs the Listen Together session over one WebSocket at a time. connect opens a socket whose
 * first callback sends CLIENT_CAPABILITIES; the server's SERVER_CAPABILITIES reply marks the
 * connection ready and leads to either RECONNECT with a stored token or the queued create or join
 * request. Incoming envelopes go through handle, which updates the room, user, request and
 * suggestion flows and the persisted session, then republishes them on events. A lost socket is
 * retried with doubling delays while there is a session or a queued request; callbacks from a
 * replaced socket are ignored by comparing it with the current one under the client's lock.
 */
package com.obdenix.music.listentogether

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.obdenix.music.R
import com.obdenix.music.constants.listenTogetherBlockedUsersKey
import com.obdenix.music.constants.listenTogetherIsHostKey
import com.obdenix.music.constants.listenTogetherRoomCodeKey
import com.obdenix.music.constants.listenTogetherServerUrlKey
import com.obdenix.music.constants.listenTogetherSessionTimestampKey
import com.obdenix.music.constants.listenTogetherSessionTokenKey
import com.obdenix.music.constants.listenTogetherUserIdKey
import com.obdenix.music.listentogether.proto.Listentogether
import com.obdenix.music.listentogether.proto.approveJoinPayload
import com.obdenix.music.listentogether.proto.approveSuggestionPayload
import com.obdenix.music.listentogether.proto.clientCapabilities
import com.obdenix.music.listentogether.proto.copy
import com.obdenix.music.listentogether.proto.createRoomPayload
import com.obdenix.music.listentogether.proto.envelope
import com.obdenix.music.listentogether.proto.joinRoomPayload
import com.obdenix.music.listentogether.proto.kickUserPayload
import com.obdenix.music.listentogether.proto.reconnectPayload
import com.obdenix.music.listentogether.proto.rejectJoinPayload
import com.obdenix.music.listentogether.proto.rejectSuggestionPayload
import com.obdenix.music.listentogether.proto.roomState
import com.obdenix.music.listentogether.proto.suggestTrackPayload
import com.obdenix.music.listentogether.proto.transferHostPayload
import com.obdenix.music.listentogether.proto.userInfo
import com.obdenix.music.utils.NetworkConnectivityObserver
import com.obdenix.music.utils.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import timber.log.Timber
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listen Together over a WebSocket: every message is an Envelope (type, protobuf payload, gzip when
 * compressed). Keeps the connection, the room and the session, and reconnects with the session token.
 */
@Singleton
class ListenTogetherClient @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * A create or join request made before the connection was ready; it is performed on
     * SERVER_CAPABILITIES when no session token is stored.
     */
    sealed class PendingAction(val username: String) {
        class CreateRoom(username: String) : PendingAction(username)

        class JoinRoom(val roomCode: String, username: String) : PendingAction(username)
    }

    /**
     * One-at-a-time IO dispatcher: the DataStore writes, the init work and the reconnect timers
     * launched here never run in parallel, while socket callbacks arrive on OkHttp's own threads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    private val http = OkHttpClient()
    /**
     * Read from OkHttp callback threads as well as from callers; replaced under the client's lock
     * in connect and lost.
     */
    @Volatile
    private var socket: WebSocket? = null
    /**
     * Reset to false for each new socket and set from SERVER_CAPABILITIES, so CLIENT_CAPABILITIES
     * always goes out uncompressed.
     */
    private var serverCompresses = false
    /**
     * The name from the last create or join request; ROOM_CREATED uses it for the host's entry,
     * since that reply carries no name.
     */
    private var username = ""

    internal val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = _connectionState
    internal val _roomState = MutableStateFlow<Listentogether.RoomState?>(null)
    val roomState: StateFlow<Listentogether.RoomState?> = _roomState
    internal val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId
    private val _joinRequests = MutableStateFlow<List<Listentogether.JoinRequestPayload>>(emptyList())
    val joinRequests: StateFlow<List<Listentogether.JoinRequestPayload>> = _joinRequests
    private val _suggestions = MutableStateFlow<List<Listentogether.SuggestionReceivedPayload>>(emptyList())
    val suggestions: StateFlow<List<Listentogether.SuggestionReceivedPayload>> = _suggestions
    private val _blockedUsernames = MutableStateFlow<Set<String>>(emptySet())
    val blockedUsernames: StateFlow<Set<String>> = _blockedUsernames

    /** Every envelope from the server, after it is handled here, with its payload decompressed. */
    private val _events = MutableSharedFlow<Listentogether.Envelope>(extraBufferCapacity = 64)
    val events: SharedFlow<Listentogether.Envelope> = _events

    /**
     * Resumption state, restored from DataStore or set by startSession; a non-null token makes
     * connect report RECONNECTING and SERVER_CAPABILITIES send RECONNECT.
     */
    internal var sessionToken: String? = null
    internal var storedRoomCode: String? = null
    internal var wasHost = false
    internal var pendingAction: PendingAction? = null
    /**
     * Counts retries since the last SERVER_CAPABILITIES, which resets it; it also sets the
     * back-off delay in lost.
     */
    internal var reconnectAttempts = 0
    /**
     * Starts false, and lost schedules no retry while it stays false.
     */
    internal var isNetworkAvailable = false

    /**
     * Taken from the live room rather than wasHost: false while either the user id or the room is
     * unknown.
     */
    val isHost: Boolean get() = _userId.value != null && _roomState.value?.hostId == _userId.value

    init {
        // Published for getInstance as soon as construction runs, before the stored session is
        // restored.
        instance = this
        scope.launch {
            // edit returns the preferences as they stand after migrateServerUrl, so the reads
            // below see any migrated value.
            val preferences = context.dataStore.edit { migrateServerUrl(it) }
            // Blocked names are stored as one JSON-encoded set, the same form blockUser writes.
            preferences[listenTogetherBlockedUsersKey]?.let { _blockedUsernames.value = Json.decodeFromString<Set<String>>(it) }
            restoreSession(preferences)
            // The first report of an available network reconnects a restored session.
            NetworkConnectivityObserver(context).networkStatus.collect(NetworkChangeCollector(this@ListenTogetherClient))
        }
    }

    private suspend fun restoreSession(preferences: Preferences) {
        val token = preferences[listenTogetherSessionTokenKey] ?: return
        // A missing timestamp counts as 0, so the session is treated as expired; example: a token
        // saved 25 hours ago exceeds the 24-hour limit and is cleared rather than restored.
        if (System.currentTimeMillis() - (preferences[listenTogetherSessionTimestampKey] ?: 0) > SESSION_MAX_AGE_MS) {
            context.dataStore.edit { clearPersistedSession(it) }
            return
        }
        sessionToken = token
        storedRoomCode = preferences[listenTogetherRoomCodeKey]
        _userId.value = preferences[listenTogetherUserIdKey]
        wasHost = preferences[listenTogetherIsHostKey] ?: false
    }

    internal fun log(level: LogLevel, message: String) {
        // Maps the client's levels onto Android log priorities so Timber logs them under one tag.
        val priority = when (level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Timber.tag(TAG).log(priority, message)
    }

    fun connect() {
        // A call while a socket exists or a handshake is under way does nothing, so a repeated
        // call doesn't start a second socket.
        if (socket != null || _connectionState.value in listOf(ConnectionState.CONNECTING, ConnectionState.RECONNECTING)) return
        // Example: a first connect with no token reports CONNECTING; a retry from lost, or a start
        // with a restored token, reports RECONNECTING.
        _connectionState.value = if (reconnectAttempts > 0 || sessionToken != null) ConnectionState.RECONNECTING else ConnectionState.CONNECTING
        scope.launch {
            // The server address is read fresh from DataStore on every connect, falling back to
            // the default when unset.
            val url = context.dataStore.data.first()[listenTogetherServerUrlKey] ?: DEFAULT_SERVER_URL
            log(LogLevel.INFO, "Connecting to $url")
            // Held while the socket is stored, so that its first callbacks find it current.
            synchronized(this@ListenTogetherClient) {
                // A new server reads gzip only once it says so in its capabilities.
                serverCompresses = false
                socket = http.newWebSocket(Request.Builder().url(url).build(), Listener())
            }
        }
    }

    /**
     * An identity check, not equality: only callbacks from the socket last opened count; those
     * from a replaced or disconnected socket are dropped.
     */
    @Synchronized
    private fun isCurrent(webSocket: WebSocket) = webSocket === socket

    fun disconnect() {
        // Clearing socket here makes the closing socket's later onClosing or onFailure fail the
        // identity check in lost, so a deliberate disconnect never triggers a retry.
        socket?.close(1000, null)
        socket = null
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Opens the handshake; handle continues it when SERVER_CAPABILITIES comes back.
            if (isCurrent(webSocket)) send("CLIENT_CAPABILITIES", clientCapabilities {
                supportsProtobuf = true
                supportsCompression = true
                clientVersion = CLIENT_VERSION
            })
        }

        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
            // Only binary frames are handled; WebSocketListener's default ignores text frames.
            if (isCurrent(webSocket)) handle(Listentogether.Envelope.parseFrom(bytes.toByteArray()))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close frame so OkHttp can finish the closing handshake.
            webSocket.close(1000, null)
            lost(webSocket, ConnectionState.DISCONNECTED)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            log(LogLevel.WARNING, "Connection failed: $t")
            lost(webSocket, ConnectionState.ERROR)
        }
    }

    private fun lost(webSocket: WebSocket, state: ConnectionState) {
        synchronized(this) {
            // Only the first loss report for the current socket acts; later reports, or ones for
            // an old socket, change nothing.
            if (webSocket !== socket) return
            socket = null
        }
        _connectionState.value = state
        // Retries only with network, something to resume (a token or a queued request) and fewer
        // than 5 attempts so far.
        if (isNetworkAvailable && (sessionToken != null || pendingAction != null) && reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            reconnectAttempts++
            scope.launch {
                // The count is raised first, so the delays are 500 shl 1 to 5: 1000, 2000, 4000,
                // 8000 and 16000 ms.
                delay(RECONNECT_DELAY_MS shl reconnectAttempts)
                // Rechecked after the wait, since leaving the room or being kicked during it
                // clears both.
                if (sessionToken != null || pendingAction != null) connect()
            }
        }
    }

    /**
     * False when there is no socket or OkHttp refuses the message, as it does once the socket is
     * closing.
     */
    private fun send(type: String, payload: MessageLite? = null): Boolean =
        socket?.send(encodeEnvelope(type, payload, serverCompresses)) ?: false

    private fun handle(envelope: Listentogether.Envelope) {
        // The payload is unzipped once here and used both by the cases below and for the
        // republished event.
        val data = envelope.data()
        log(LogLevel.DEBUG, "Received ${envelope.type}")
        when (envelope.type) {
            "SERVER_CAPABILITIES" -> {
                // Completes the handshake: from here on sends are gzipped if the server says it
                // reads compression, and the retry count starts over.
                serverCompresses = Listentogether.ServerCapabilities.parseFrom(data).supportsCompression
                _connectionState.value = ConnectionState.CONNECTED
                reconnectAttempts = 0
                val token = sessionToken
                // A stored token wins: the queued request runs only when there is no session to
                // resume, and it is cleared before it runs so a later handshake doesn't repeat it.
                if (token != null) send("RECONNECT", reconnectPayload { this.sessionToken = token })
                else pendingAction?.let { pendingAction = null; perform(it) }
            }
            "ROOM_CREATED" -> Listentogether.RoomCreatedPayload.parseFrom(data).let { created ->
                startSession(created.roomCode, created.userId, created.sessionToken, true)
                // The reply carries no room state, so the room is built locally with only the host
                // in it.
                _roomState.value = roomState {
                    roomCode = created.roomCode
                    hostId = created.userId
                    users += userInfo {
                        userId = created.userId
                        username = this@ListenTogetherClient.username
                        isHost = true
                        isConnected = true
                    }
                }
            }
            "JOIN_APPROVED" -> Listentogether.JoinApprovedPayload.parseFrom(data).let {
                startSession(it.roomCode, it.userId, it.sessionToken, false)
                _roomState.value = it.state
            }
            "RECONNECTED" -> Listentogether.ReconnectedPayload.parseFrom(data).let {
                // If the session ended while the reply was in flight, return leaves handle
                // entirely, so this envelope is not republished on events.
                startSession(it.roomCode, it.userId, sessionToken ?: return, it.isHost)
                _roomState.value = it.state
            }
            "JOIN_REQUEST" -> Listentogether.JoinRequestPayload.parseFrom(data).let {
                // A blocked name is rejected at once, with no notification and no listed request.
                if (it.username in _blockedUsernames.value) {
                    rejectJoin(it.userId, null)
                } else {
                    _joinRequests.update { list -> list + it }
                    // The notification id is the hash of the user id, the same id dismiss cancels.
                    postNotification(it.userId.hashCode(), context.getString(R.string.listen_together_join_request, it.username), "JOIN", "extra_user_id", it.userId)
                }
            }
            "SUGGESTION_RECEIVED" -> Listentogether.SuggestionReceivedPayload.parseFrom(data).let {
                _suggestions.update { list -> list + it }
                postNotification(it.suggestionId.hashCode(), context.getString(R.string.listen_together_suggestion, it.fromUsername, it.trackInfo.title), "SUGGESTION", "extra_suggestion_id", it.suggestionId)
            }
            "USER_JOINED" -> Listentogether.UserJoinedPayload.parseFrom(data).let { joined ->
                updateUsers { it + userInfo { userId = joined.userId; username = joined.username; isConnected = true } }
            }
            "USER_LEFT" -> Listentogether.UserLeftPayload.parseFrom(data).let { left -> updateUsers { it.filter { u -> u.userId != left.userId } } }
            "USER_DISCONNECTED" -> Listentogether.UserDisconnectedPayload.parseFrom(data).let { setConnected(it.userId, false) }
            "USER_RECONNECTED" -> Listentogether.UserReconnectedPayload.parseFrom(data).let { setConnected(it.userId, true) }
            "HOST_CHANGED" -> Listentogether.HostChangedPayload.parseFrom(data).let { changed ->
                _roomState.update { it?.copy { hostId = changed.newHostId } }
                // Every user's host flag is recomputed, so only the new host stays marked.
                updateUsers { it.map { u -> u.copy { isHost = u.userId == changed.newHostId } } }
                // Recomputed for this user and passed to savePersistedSession in the background,
                // keeping the stored role in step with the room.
                wasHost = changed.newHostId == _userId.value
                scope.launch { context.dataStore.edit { savePersistedSession(it) } }
            }
            "PLAYBACK_ACTION" -> Listentogether.PlaybackActionPayload.parseFrom(data).let { action ->
                _roomState.update { it?.after(action) }
            }
            "KICKED" -> {
                // The session is cleared first, then the socket; with socket null, the close
                // callbacks that follow are ignored and no retry is scheduled.
                endSession()
                disconnect()
            }
            "ERROR" -> Listentogether.ErrorPayload.parseFrom(data).let {
                log(LogLevel.ERROR, "${it.code}: ${it.message}")
                // Only INVALID_SESSION ends the session, which drops the token so the next connect
                // starts fresh; other errors are logged and the socket stays open.
                if (it.code == "INVALID_SESSION") endSession()
            }
        }
        // Every envelope, including types not handled above, is republished with its payload
        // already unzipped and the compressed flag cleared, so collectors parse payload directly.
        _events.tryEmit(envelope.copy { payload = data; compressed = false })
    }

    /**
     * Rewrites the room's whole user list through transform; with no room, nothing happens.
     */
    private fun updateUsers(transform: (List<Listentogether.UserInfo>) -> List<Listentogether.UserInfo>) =
        _roomState.update { room ->
            room?.copy {
                val list = transform(room.usersList)
                users.clear()
                users += list
            }
        }

    private fun setConnected(userId: String, connected: Boolean) =
        updateUsers { it.map { u -> if (u.userId == userId) u.copy { isConnected = connected } else u } }

    private fun startSession(roomCode: String, userId: String, token: String, host: Boolean) {
        // In-memory state is set at once; the DataStore write runs later on the client's scope.
        sessionToken = token
        storedRoomCode = roomCode
        _userId.value = userId
        wasHost = host
        scope.launch { context.dataStore.edit { savePersistedSession(it) } }
    }

    /**
     * Also drops a queued create or join request and the pending lists, but leaves the socket as
     * it is; callers that must close it call disconnect afterwards.
     */
    private fun endSession() {
        sessionToken = null
        storedRoomCode = null
        wasHost = false
        pendingAction = null
        _userId.value = null
        _roomState.value = null
        _joinRequests.value = emptyList()
        _suggestions.value = emptyList()
        scope.launch { context.dataStore.edit { clearPersistedSession(it) } }
    }

    fun createRoom(username: String) = start(PendingAction.CreateRoom(username))

    /**
     * Example: " ab12 " is queued as "AB12".
     */
    fun joinRoom(roomCode: String, username: String) = start(PendingAction.JoinRoom(roomCode.trim().uppercase(), username))

    private fun start(action: PendingAction) {
        // Connected: sent now. Otherwise queued and a connection started; a second call before the
        // handshake replaces the queued request, and connect ignores the repeated start.
        if (_connectionState.value == ConnectionState.CONNECTED) {
            perform(action)
        } else {
            pendingAction = action
            connect()
        }
    }

    private fun perform(action: PendingAction) {
        // Remembered for the ROOM_CREATED reply.
        username = action.username
        when (action) {
            is PendingAction.CreateRoom -> send("CREATE_ROOM", createRoomPayload { this.username = action.username })
            is PendingAction.JoinRoom -> send("JOIN_ROOM", joinRoomPayload {
                roomCode = action.roomCode
                this.username = action.username
            })
        }
    }

    fun leaveRoom() {
        // OkHttp sends queued messages before the close frame, so LEAVE_ROOM goes out ahead of the
        // disconnect; the local session is cleared without waiting for a reply.
        send("LEAVE_ROOM")
        endSession()
        disconnect()
    }

    fun approveJoin(userId: String) {
        // The request and its notification go away locally even if the send fails.
        dismiss(_joinRequests, userId) { it.userId }
        send("APPROVE_JOIN", approveJoinPayload { this.userId = userId })
    }

    fun rejectJoin(userId: String, reason: String?) {
        dismiss(_joinRequests, userId) { it.userId }
        send("REJECT_JOIN", rejectJoinPayload {
            this.userId = userId
            this.reason = reason.orEmpty()
        })
    }

    /** Rejects the user's request and every later one from the same name; the list is kept. */
    fun blockUser(userId: String, username: String) {
        // Rejected before the name is added, so this request is answered once and later ones by
        // the check in handle.
        rejectJoin(userId, null)
        _blockedUsernames.update { it + username }
        // The whole set is encoded as JSON after the update and handed to saveBlockedUsernames on
        // the client's scope; init decodes the same form.
        scope.launch { context.dataStore.edit { saveBlockedUsernames(Json.encodeToString(_blockedUsernames.value), it) } }
    }

    /**
     * Returns send's result: false when nothing was sent.
     */
    fun suggestTrack(track: Listentogether.TrackInfo) = send("SUGGEST_TRACK", suggestTrackPayload { trackInfo = track })

    fun approveSuggestion(suggestionId: String) {
        dismiss(_suggestions, suggestionId) { it.suggestionId }
        send("APPROVE_SUGGESTION", approveSuggestionPayload { this.suggestionId = suggestionId })
    }

    fun rejectSuggestion(suggestionId: String, reason: String?) {
        dismiss(_suggestions, suggestionId) { it.suggestionId }
        send("REJECT_SUGGESTION", rejectSuggestionPayload {
            this.suggestionId = suggestionId
            this.reason = reason.orEmpty()
        })
    }

    /** Drops the request or suggestion [id] from [list], and its notification. */
    private fun <T> dismiss(list: MutableStateFlow<List<T>>, id: String, idOf: (T) -> String) {
        list.update { items -> items.filter { idOf(it) != id } }
        // The hash of the id matches the notification id postNotification used, for requests and
        // suggestions alike.
        NotificationManagerCompat.from(context).cancel(id.hashCode())
    }

    fun kickUser(userId: String, reason: String?) = send("KICK_USER", kickUserPayload {
        this.userId = userId
        this.reason = reason.orEmpty()
    })

    /**
     * Makes no local change; HOST_CHANGED from the server updates the room and the roles.
     */
    fun transferHost(newHostId: String) = send("TRANSFER_HOST", transferHostPayload { this.newHostId = newHostId })

    /** The host's player action; the server passes it on to the guests. */
    fun sendPlaybackAction(action: Listentogether.PlaybackActionPayload): Boolean {
        // The host's own room state changes first, even if the send then returns false; guests
        // apply the same change through PLAYBACK_ACTION in handle.
        _roomState.update { it?.after(action) }
        return send("PLAYBACK_ACTION", action)
    }

    /** A notification whose Approve and Reject buttons reach [ListenTogetherActionReceiver]. */
    private fun postNotification(id: Int, text: String, kind: String, extra: String, value: String) {
        val manager = NotificationManagerCompat.from(context)
        // Creating an existing channel again only updates it, so repeating this on each
        // notification keeps one channel.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.listen_together)).build(),
        )
        // Approve and Reject share request code id but differ in the Intent action, such as
        // com.obdenix.music.LISTEN_TOGETHER_APPROVE_JOIN, so they stay separate PendingIntents;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        fun action(verb: String, label: Int) = NotificationCompat.Action(
            0,
            context.getString(label),
            PendingIntent.getBroadcast(
                context,
                id,
                Intent(context, ListenTogetherActionReceiver::class.java)
                    .setAction("com.obdenix.music.LISTEN_TOGETHER_${verb}_$kind")
                    .putExtra("extra_notification_id", id)
                    .putExtra(extra, value),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_headset)
            .setContentTitle(context.getString(R.string.listen_together))
            .setContentText(text)
            .addAction(action("APPROVE", R.string.listen_together_approve))
            .addAction(action("REJECT", R.string.listen_together_reject))
            .build()
        // Posting with an id already shown replaces that notification, so a repeated request from
        // the same user shows once.
        manager.notify(id, notification)
    }

    companion object {
        const val DEFAULT_SERVER_URL = "wss://listen-together.example.org/ws"
        private const val CLIENT_VERSION = "1"
        private const val TAG = "ListenTogether"
        private const val CHANNEL_ID = "listen_together"
        private const val MAX_RECONNECT_ATTEMPTS = 5
        private const val RECONNECT_DELAY_MS = 500L
        /**
         * 24 × 60 × 60 × 1000 = 86400000 ms, one day.
         */
        private const val SESSION_MAX_AGE_MS = 24 * 60 * 60 * 1000L

        /**
         * Set in init; null until a client has been constructed.
         */
        @Volatile
        private var instance: ListenTogetherClient? = null

        /** The app's client, for the notification buttons, which the system delivers outside Hilt. */
        fun getInstance(): ListenTogetherClient? = instance
    }
}

/** An Envelope of [type] around [payload] (none: empty), gzipped when [compress]. */
internal fun encodeEnvelope(type: String, payload: MessageLite?, compress: Boolean): okio.ByteString {
    // No payload becomes empty bytes, which are still gzipped when compress is set.
    val bytes = payload?.toByteString() ?: ByteString.EMPTY
    return envelope {
        this.type = type
        // use closes the gzip stream before the bytes are read out, which writes the gzip trailer;
        // reading them earlier would give an incomplete stream.
        this.payload = if (compress) ByteString.newOutput().also { out -> GZIPOutputStream(out).use { bytes.writeTo(it) } }.toByteString() else bytes
        // The flag tells the reader, data(), whether to unzip.
        compressed = compress
    }.toByteArray().toByteString()
}

/** The payload bytes, unzipped when the envelope says they are compressed. */
internal fun Listentogether.Envelope.data(): ByteString =
    if (compressed) ByteString.readFrom(GZIPInputStream(payload.newInput())) else payload

/** The room as it stands after the host's [action]. */
internal fun Listentogether.RoomState.after(action: Listentogether.PlaybackActionPayload): Listentogether.RoomState = copy {
    // Unknown action names change neither the play flag nor the track or queue, but position and
    // lastUpdate are still taken from the action.
    when (action.action) {
        "PLAY" -> isPlaying = true
        "PAUSE" -> isPlaying = false
        "CHANGE_TRACK" -> currentTrack = action.trackInfo
        "QUEUE_ADD" -> queue += action.trackInfo
    }
    // Example: PAUSE with position 42000 gives isPlaying false and position 42000, with lastUpdate
    // set to the action's serverTime.
    position = action.position
    lastUpdate = action.serverTime
}
