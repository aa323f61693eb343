package com.obdenix.music.ui.menu

import com.obdenix.music.playback.SpotifyYouTubeMapper
import com.obdenix.music.ui.component.YouTubeMatchResult
import com.obdenix.spotify.models.SpotifyTrack

/**
 * Persists the picked YouTube result as a manual match for the Spotify track
 * via [SpotifyYouTubeMapper.overrideMatch].
 */
internal suspend fun overrideMatchAction(
    mapper: SpotifyYouTubeMapper,
    track: SpotifyTrack,
    result: YouTubeMatchResult,
) {
    // Argument order is track id, video id, title, artist. The stored title and artist come from
    // the picked YouTube result, not the Spotify track.
    mapper.overrideMatch(
        track.id,
        result.videoId,
        result.title,
        result.artist,
    )
}
