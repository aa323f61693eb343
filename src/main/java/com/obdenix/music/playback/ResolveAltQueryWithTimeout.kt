package com.obdenix.music.playback

import com.obdenix.music.qobuz.QobuzAudioProvider

import kotlinx.coroutines.withTimeout

/**
 * Resolve the derived [altQuery] through Qobuz, bounded by a 5-second timeout.
 */
private const val SEARCH_FALLBACK_TIMEOUT_MS = 5_000L

/**
 * Past 5,000 ms withTimeout throws TimeoutCancellationException rather than returning null.
 */
suspend fun resolveAltQueryWithTimeout(
    altQuery: QobuzAudioProvider.Query,
): QobuzAudioProvider.Resolved? =
    withTimeout(SEARCH_FALLBACK_TIMEOUT_MS) { resolveAltQuery(altQuery) }
