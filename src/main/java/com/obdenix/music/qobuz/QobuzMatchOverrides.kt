/*
 * Keeps the user's chosen Qobuz track per media id as one JSON object string; decode and encode
 * are inverses, and bad input decodes to an empty map rather than throwing.
 */
package com.obdenix.music.qobuz

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The Qobuz track the user picked for a song. */
@Serializable
data class QobuzMatchOverride(val qobuzTrackId: String)

object QobuzMatchOverrides {
    /** The stored overrides by media id; empty for "" or anything that is not such a JSON object. */
    fun decode(raw: String): Map<String, QobuzMatchOverride> =
        runCatching { Json.decodeFromString<Map<String, QobuzMatchOverride>>(raw) }.getOrDefault(emptyMap())

    /** [overrides] in the form [decode] reads. */
    fun encode(overrides: Map<String, QobuzMatchOverride>): String = Json.encodeToString(overrides)
}
