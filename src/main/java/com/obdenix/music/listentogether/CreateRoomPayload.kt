/*
 * Serializable payload whose only field is a username string.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.Serializable

@Serializable
data class CreateRoomPayload(
    val username: String,
)
