/*
 * Starts one IO task per artist in the first seedLimit entries, capped at the list size, and waits
 * for all of them to finish.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.models.SpotifyArtist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun fetchRelatedArtistNamesForSeeds(
    followed: List<SpotifyArtist>,
    seedLimit: Int,
    allNames: MutableSet<String>,
) = coroutineScope {
    followed.take(seedLimit)
        .map { artist ->
            async(Dispatchers.IO) {
                // All tasks add to the same set at once, so it must accept concurrent adds.
                addRelatedArtistNames(artist, allNames)
            }
        }
        .awaitAll()
}
