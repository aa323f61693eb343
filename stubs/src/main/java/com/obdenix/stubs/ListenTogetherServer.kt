/*
 * Each incoming WebSocket frame is parsed as an Envelope, added to received and dispatched by
 * handle while holding the object's lock. Any type handle does not name goes to hostMessage only
 * when the sender is its room's host; anyone else gets an ERROR back. Connections map to users by
 * socket, session tokens map to users, and room codes map to rooms. A joiner waits in its room's
 * pending map and gets a session only once the host approves it. When a room member's connection
 * closes, that member keeps its room and session with a null socket, so a later RECONNECT carrying
 * its token reattaches it and tells the others.
 */
package com.obdenix.stubs

import com.google.protobuf.MessageLite
import com.obdenix.music.listentogether.after
import com.obdenix.music.listentogether.data
import com.obdenix.music.listentogether.encodeEnvelope
import com.obdenix.music.listentogether.proto.Listentogether
import com.obdenix.music.listentogether.proto.copy
import com.obdenix.music.listentogether.proto.errorPayload
import com.obdenix.music.listentogether.proto.hostChangedPayload
import com.obdenix.music.listentogether.proto.joinApprovedPayload
import com.obdenix.music.listentogether.proto.joinRejectedPayload
import com.obdenix.music.listentogether.proto.joinRequestPayload
import com.obdenix.music.listentogether.proto.kickedPayload
import com.obdenix.music.listentogether.proto.reconnectedPayload
import com.obdenix.music.listentogether.proto.roomCreatedPayload
import com.obdenix.music.listentogether.proto.roomState
import com.obdenix.music.listentogether.proto.serverCapabilities
import com.obdenix.music.listentogether.proto.suggestionApprovedPayload
import com.obdenix.music.listentogether.proto.suggestionReceivedPayload
import com.obdenix.music.listentogether.proto.suggestionRejectedPayload
import com.obdenix.music.listentogether.proto.userDisconnectedPayload
import com.obdenix.music.listentogether.proto.userInfo
import com.obdenix.music.listentogether.proto.userJoinedPayload
import com.obdenix.music.listentogether.proto.userLeftPayload
import com.obdenix.music.listentogether.proto.userReconnectedPayload
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.net.InetAddress
import java.util.UUID

/**
 * STAND-IN for the Listen Together server, which is not part of this project: a WebSocket server on
 * 127.0.0.1 (on OkHttp's MockWebServer) speaking the app's protobuf Envelopes. It keeps rooms, hosts,
 * guests, pending joins, suggestions and session tokens in memory, and keeps the envelopes it
 * receives. Point the app's `listenTogetherServerUrlKey` setting at [url].
 */
class ListenTogetherServer : AutoCloseable {
    private class User(val id: String, val name: String, var socket: WebSocket?) {
        val token: String = UUID.randomUUID().toString()
        var room: Room? = null
    }

    private class Room(val code: String, var host: User) {
        val users = mutableListOf(host)
        val pending = mutableMapOf<String, User>()
        val suggestions = mutableMapOf<String, Pair<User, Listentogether.TrackInfo>>()
        var playback: Listentogether.RoomState = roomState {}
    }

    private val rooms = mutableMapOf<String, Room>()
    private val sessions = mutableMapOf<String, User>()
    private val users = mutableMapOf<WebSocket, User>()
    private val compressing = mutableSetOf<WebSocket>()
    private var nextId = 0

    /** Each envelope as it came in, its payload still compressed when it was. */
    val received = java.util.concurrent.CopyOnWriteArrayList<Listentogether.Envelope>()

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) =
            handle(webSocket, Listentogether.Envelope.parseFrom(bytes.toByteArray()))

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            closed(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
    }

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse.Builder().webSocketUpgrade(listener).build()
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    val url: String get() = "ws://127.0.0.1:${server.port}/ws"

    /** Closes every connection, as a restarting server does; rooms and sessions stay. */
    @Synchronized
    fun dropConnections() = (users.keys + compressing).forEach { it.close(1001, null) }

    override fun close() {
        dropConnections()
        server.close()
    }

    private fun id(prefix: String) = prefix + ++nextId

    private fun send(user: User?, type: String, payload: MessageLite) {
        val socket = user?.socket ?: return
        socket.send(encodeEnvelope(type, payload, socket in compressing))
    }

    private fun broadcast(room: Room, except: User?, type: String, payload: MessageLite) =
        room.users.filter { it !== except }.forEach { send(it, type, payload) }

    private fun Room.state() = playback.copy {
        roomCode = code
        hostId = host.id
        users += this@state.users.map { u ->
            userInfo {
                userId = u.id
                username = u.name
                isHost = u === host
                isConnected = u.socket != null
            }
        }
    }

    @Synchronized
    private fun handle(socket: WebSocket, envelope: Listentogether.Envelope) {
        received += envelope
        val data = envelope.data()
        val me = users[socket]
        val room = me?.room?.takeIf { me in it.users }
        val host = room?.takeIf { it.host === me }
        fun error(code: String, message: String) {
            socket.send(encodeEnvelope("ERROR", errorPayload {
                this.code = code
                this.message = message
            }, socket in compressing))
        }
        when (envelope.type) {
            "CLIENT_CAPABILITIES" -> {
                if (Listentogether.ClientCapabilities.parseFrom(data).supportsCompression) compressing += socket
                socket.send(encodeEnvelope("SERVER_CAPABILITIES", serverCapabilities {
                    supportsProtobuf = true
                    supportsCompression = true
                    serverVersion = "stand-in"
                }, false))
            }
            "CREATE_ROOM" -> {
                val user = User(id("u"), Listentogether.CreateRoomPayload.parseFrom(data).username, socket)
                val created = Room(id("R").uppercase(), user)
                user.room = created
                rooms[created.code] = created
                sessions[user.token] = user
                users[socket] = user
                send(user, "ROOM_CREATED", roomCreatedPayload {
                    roomCode = created.code
                    userId = user.id
                    sessionToken = user.token
                })
            }
            "JOIN_ROOM" -> {
                val request = Listentogether.JoinRoomPayload.parseFrom(data)
                val target = rooms[request.roomCode] ?: return error("ROOM_NOT_FOUND", "No room ${request.roomCode}")
                val user = User(id("u"), request.username, socket).also { it.room = target }
                users[socket] = user
                target.pending[user.id] = user
                send(target.host, "JOIN_REQUEST", joinRequestPayload {
                    userId = user.id
                    username = user.name
                })
            }
            "RECONNECT" -> {
                val user = sessions[Listentogether.ReconnectPayload.parseFrom(data).sessionToken]
                    ?: return error("INVALID_SESSION", "Unknown session")
                val joined = user.room!!
                user.socket = socket
                users[socket] = user
                send(user, "RECONNECTED", reconnectedPayload {
                    roomCode = joined.code
                    userId = user.id
                    state = joined.state()
                    isHost = joined.host === user
                })
                broadcast(joined, user, "USER_RECONNECTED", userReconnectedPayload {
                    userId = user.id
                    username = user.name
                })
            }
            "SUGGEST_TRACK" -> {
                room ?: return error("NOT_IN_ROOM", "Join a room first")
                val track = Listentogether.SuggestTrackPayload.parseFrom(data).trackInfo
                val suggestionId = id("s")
                room.suggestions[suggestionId] = me to track
                send(room.host, "SUGGESTION_RECEIVED", suggestionReceivedPayload {
                    this.suggestionId = suggestionId
                    fromUserId = me.id
                    fromUsername = me.name
                    trackInfo = track
                })
            }
            "LEAVE_ROOM" -> room?.let { leave(it, me) }
            else -> {
                host ?: return error("NOT_HOST", "Only the host may send ${envelope.type}")
                hostMessage(host, envelope.type, data)
            }
        }
    }

    private fun hostMessage(room: Room, type: String, data: com.google.protobuf.ByteString) {
        when (type) {
            "APPROVE_JOIN" -> {
                val user = room.pending.remove(Listentogether.ApproveJoinPayload.parseFrom(data).userId) ?: return
                room.users += user
                sessions[user.token] = user
                send(user, "JOIN_APPROVED", joinApprovedPayload {
                    roomCode = room.code
                    userId = user.id
                    sessionToken = user.token
                    state = room.state()
                })
                broadcast(room, user, "USER_JOINED", userJoinedPayload {
                    userId = user.id
                    username = user.name
                })
            }
            "REJECT_JOIN" -> Listentogether.RejectJoinPayload.parseFrom(data).let {
                send(room.pending.remove(it.userId), "JOIN_REJECTED", joinRejectedPayload { reason = it.reason })
            }
            "APPROVE_SUGGESTION" -> {
                val id = Listentogether.ApproveSuggestionPayload.parseFrom(data).suggestionId
                val (from, track) = room.suggestions.remove(id) ?: return
                val approved = suggestionApprovedPayload {
                    suggestionId = id
                    trackInfo = track
                }
                send(from, "SUGGESTION_APPROVED", approved)
                if (from !== room.host) send(room.host, "SUGGESTION_APPROVED", approved)
            }
            "REJECT_SUGGESTION" -> Listentogether.RejectSuggestionPayload.parseFrom(data).let {
                val (from, _) = room.suggestions.remove(it.suggestionId) ?: return
                send(from, "SUGGESTION_REJECTED", suggestionRejectedPayload {
                    suggestionId = it.suggestionId
                    reason = it.reason
                })
            }
            "PLAYBACK_ACTION" -> {
                val action = Listentogether.PlaybackActionPayload.parseFrom(data).copy { serverTime = System.currentTimeMillis() }
                room.playback = room.playback.after(action)
                broadcast(room, room.host, "PLAYBACK_ACTION", action)
            }
            "KICK_USER" -> Listentogether.KickUserPayload.parseFrom(data).let { kick ->
                val user = room.users.find { it.id == kick.userId && it !== room.host } ?: return
                send(user, "KICKED", kickedPayload { reason = kick.reason })
                leave(room, user)
            }
            "TRANSFER_HOST" -> setHost(room, room.users.find { it.id == Listentogether.TransferHostPayload.parseFrom(data).newHostId } ?: return)
        }
    }

    private fun setHost(room: Room, user: User) {
        room.host = user
        broadcast(room, null, "HOST_CHANGED", hostChangedPayload {
            newHostId = user.id
            newHostName = user.name
        })
    }

    private fun leave(room: Room, user: User) {
        room.users -= user
        sessions -= user.token
        user.socket?.let { users -= it }
        broadcast(room, null, "USER_LEFT", userLeftPayload {
            userId = user.id
            username = user.name
        })
        if (room.users.isEmpty()) rooms -= room.code else if (room.host === user) setHost(room, room.users.first())
    }

    @Synchronized
    private fun closed(socket: WebSocket) {
        compressing -= socket
        val user = users.remove(socket) ?: return
        val room = user.room?.takeIf { user in it.users } ?: return
        user.socket = null
        broadcast(room, user, "USER_DISCONNECTED", userDisconnectedPayload {
            userId = user.id
            username = user.name
        })
    }
}
