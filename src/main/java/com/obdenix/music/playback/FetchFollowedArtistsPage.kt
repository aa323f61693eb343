/*
 * Requests one page of Spotify.myArtists at the given size and offset, returning its Result
 * unchanged and not catching exceptions.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import com.obdenix.spotify.models.SpotifyPaging

internal suspend fun fetchFollowedArtistsPage(pageSize: Int, offset: Int): Result<SpotifyPaging<SpotifyArtist>> {
    return Spotify.myArtists(pageSize, offset)
}
