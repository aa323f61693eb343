package com.obdenix.music.playback

import com.obdenix.music.qobuz.QobuzAudioProvider

/**
 * Resolve the derived [altQuery] through Qobuz.
 */
suspend fun resolveAltQuery(altQuery: QobuzAudioProvider.Query) = QobuzAudioProvider.resolve(altQuery)
