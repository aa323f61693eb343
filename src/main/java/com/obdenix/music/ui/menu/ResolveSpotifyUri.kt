/*
 * Forwards a YouTube track's id, title, artist and duration in seconds to the mapper, returning
 * its nullable result.
 */
package com.obdenix.music.ui.menu

import com.obdenix.music.playback.SpotifyYouTubeMapper

internal suspend fun resolveSpotifyUri(
    mapper: SpotifyYouTubeMapper,
    youtubeId: String,
    title: String,
    artist: String,
    durationSec: Int,
): String? = mapper.resolveToSpotifyUri(youtubeId, title, artist, durationSec)
