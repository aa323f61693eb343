/*
 * Serializable payload that pairs a string error code with a message.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.Serializable

@Serializable
data class ErrorPayload(
    val code: String,
    val message: String,
)
