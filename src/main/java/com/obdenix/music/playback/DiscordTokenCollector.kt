/*
 * Joins the stored Discord token and the RPC enable flag into one pair for each preferences
 * snapshot and hands it downstream, with the token first and the flag second.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.discordTokenKey
import com.obdenix.music.constants.enableDiscordRPCKey
import kotlinx.coroutines.flow.FlowCollector

class DiscordTokenCollector(
    private val collector: FlowCollector<Pair<String?, Boolean>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The token stays null when unset. Unlike the other flags here, a missing enable key
        // defaults to true.
        collector.emit(value[discordTokenKey] to (value[enableDiscordRPCKey] ?: true))
    }
}
