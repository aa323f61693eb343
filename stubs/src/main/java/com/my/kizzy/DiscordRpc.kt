// Stand-in for the Discord rich-presence client library (com.my.kizzy), which can't be had: instead of
// talking to Discord it keeps the token it was opened with and records each presence it is told to show.
package com.my.kizzy

class DiscordRpc(val token: String) {
    data class Presence(
        val name: String,
        val type: String,
        val details: String?,
        val state: String?,
        val status: String,
        val buttons: List<Pair<String, String>>,
    )

    /** Every presence set, in order; null where it was cleared. */
    val presences = mutableListOf<Presence?>()

    var isOpen = true
        private set

    fun setPresence(presence: Presence?) {
        check(isOpen) { "closed" }
        presences += presence
    }

    fun close() {
        isOpen = false
    }
}
