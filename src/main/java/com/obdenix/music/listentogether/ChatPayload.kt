/*
 * Serializable payload that carries one chat message as plain text.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.Serializable

@Serializable
data class ChatPayload(
    val message: String,
)
