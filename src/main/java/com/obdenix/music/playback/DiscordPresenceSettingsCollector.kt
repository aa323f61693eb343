/*
 * Turns each preferences snapshot into a nine-entry list of the Discord presence settings and
 * hands it to a downstream collector; DiscordPresenceSettingsFlow runs every collection of its
 * upstream through a new instance.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.discordActivityNameKey
import com.obdenix.music.constants.discordActivityTypeKey
import com.obdenix.music.constants.discordAdvancedModeKey
import com.obdenix.music.constants.discordButton1TextKey
import com.obdenix.music.constants.discordButton1VisibleKey
import com.obdenix.music.constants.discordButton2TextKey
import com.obdenix.music.constants.discordButton2VisibleKey
import com.obdenix.music.constants.discordStatusKey
import com.obdenix.music.constants.discordUseDetailsKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Index order: 0 use details, 1 advanced mode, 2 status, 3 button 1 text, 4 button 1 visible, 5
 * button 2 text, 6 button 2 visible, 7 activity type, 8 activity name; the list is typed Any?, so
 * a consumer must cast each entry.
 */
class DiscordPresenceSettingsCollector(
    private val collector: FlowCollector<List<Any?>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The entries have no names, so a consumer can only tell them apart by position.
        // Reordering or inserting an entry changes what each index means. Unset keys stay null
        // rather than taking defaults, and all nine values are emitted for every snapshot, even
        // when none changed.
        collector.emit(listOf(
            value[discordUseDetailsKey],
            value[discordAdvancedModeKey],
            value[discordStatusKey],
            value[discordButton1TextKey],
            value[discordButton1VisibleKey],
            value[discordButton2TextKey],
            value[discordButton2VisibleKey],
            value[discordActivityTypeKey],
            value[discordActivityNameKey]
        ))
    }
}
