/*
 * Holds a user id and username for kotlinx serialization, with the id under the JSON key user_id.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserReconnectedPayload(
    @SerialName("user_id") val userId: String,
    val username: String,
)
