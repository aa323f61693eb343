package com.obdenix.music.playback

import com.obdenix.music.constants.qobuzMatchOverridesKey
import com.obdenix.music.qobuz.QobuzMatchOverride
import com.obdenix.music.qobuz.QobuzMatchOverrides
import com.obdenix.music.utils.dataStore
import com.obdenix.music.utils.get

/**
 * The user's manual Qobuz-match override for the track, or null when none is set.
 */
suspend fun loadManualOverride(service: MusicService, mediaId: String): QobuzMatchOverride? =
    QobuzMatchOverrides.decode(service.dataStore.get(qobuzMatchOverridesKey, "")).get(mediaId)
