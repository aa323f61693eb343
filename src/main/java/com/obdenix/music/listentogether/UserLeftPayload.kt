package com.obdenix.music.listentogether

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Event payloads

@Serializable
data class UserLeftPayload(
    @SerialName("user_id") val userId: String,
    val username: String,
)
