/*
 * Pairs a room code with a username; the code serializes under the key room_code.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinRoomPayload(
    @SerialName("room_code") val roomCode: String,
    val username: String
)
