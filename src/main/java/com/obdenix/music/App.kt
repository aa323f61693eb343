/*
 * Wires app-wide settings into library singletons at startup. super.onCreate runs Hilt_App's
 * injection first, so applicationScope is already set. Spotify's token and base URL are lambdas,
 * so each read goes to the data store and a changed setting applies without a restart.
 */
package com.obdenix.music

import com.obdenix.innertube.YouTube
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.spotifyApiUrlKey
import com.obdenix.music.qobuz.QobuzBackends
import com.obdenix.music.utils.dataStore
import com.obdenix.music.utils.get
import com.obdenix.spotify.Spotify
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import java.io.File
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var applicationScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        QobuzBackends.dataStore = dataStore
        YouTube.mediaDir = File(filesDir, "youtube")
        Spotify.accessToken = { dataStore.get(spotifyAccessTokenKey, "") }
        // An unset URL key falls back to Spotify.DEFAULT_BASE_URL, and an unset token reads as an
        // empty string.
        Spotify.baseUrl = { dataStore.get(spotifyApiUrlKey, Spotify.DEFAULT_BASE_URL) }
    }
}
