/*
 * Starts one concurrent detail fetch per artist lacking images, waits for every fetch, then copies
 * any non-empty image list back in place.
 */
package com.obdenix.music.playback

import com.obdenix.spotify.models.SpotifyArtist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.enrichArtistImages(
    artistsNeedingImages: List<IndexedValue<SpotifyArtist>>,
    enrichedArtists: MutableList<SpotifyArtist>,
) {
    val deferredResults = artistsNeedingImages.map { (index, artist) ->
        async { fetchArtistDetail(artist, index) }
    }
    deferredResults.awaitAll().forEach { (index, fullArtist) ->
        if (fullArtist != null && fullArtist.images.isNotEmpty()) {
            // Each index comes from the input's IndexedValue, so enrichedArtists must already hold
            // an entry at that position; others stay untouched.
            enrichedArtists[index] = enrichedArtists[index].copy(images = fullArtist.images)
        }
    }
}
