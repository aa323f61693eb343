/*
 * Resolves an artist name to a YouTube artist page inside a launched coroutine. It searches by the
 * raw name and takes the first returned artist that has an id and whose normalized name equals the
 * normalized input. It then navigates and dismisses; when no artist matches, it only shows a toast
 * and leaves the menu open.
 */
package com.obdenix.music.ui.menu

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import com.obdenix.innertube.YouTube
import com.obdenix.music.R
import com.obdenix.music.playback.SpotifyProfileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Finds the YouTube artist of this name through search and opens its page, then dismisses the
 * menu; a toast says so when no artist of that name turns up.
 */
internal fun resolveAndNavigateToArtist(
    scope: CoroutineScope,
    navController: NavController,
    onDismiss: () -> Unit,
    context: Context,
    artistName: String,
) {
    scope.launch {
        val name = SpotifyProfileCache.normalizeArtistName(artistName)
        // A search that yields null becomes an empty list, so a failed search ends in the
        // not-found toast rather than an exception.
        val artist = YouTube.search(artistName).getOrNull().orEmpty().flatMap { it.artists }
            .firstOrNull { it.id != null && SpotifyProfileCache.normalizeArtistName(it.name) == name }
        if (artist == null) {
            Toast.makeText(context, context.getString(R.string.spotify_artist_not_found, artistName), Toast.LENGTH_SHORT).show()
            return@launch
        }
        navController.navigate("artist/${artist.id}")
        onDismiss()
    }
}
