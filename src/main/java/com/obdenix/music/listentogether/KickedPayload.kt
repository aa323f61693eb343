/*
 * Holds a single reason string as a kotlinx-serializable message body.
 */
package com.obdenix.music.listentogether

import kotlinx.serialization.Serializable

@Serializable
data class KickedPayload(
    val reason: String,
)
