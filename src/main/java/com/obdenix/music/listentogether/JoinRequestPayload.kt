/*
 * Carries a user's id and name for serialization, writing the id under the key user_id.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinRequestPayload(
    @SerialName("user_id") val userId: String,
    val username: String
)
