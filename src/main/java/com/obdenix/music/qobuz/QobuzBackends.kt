/*
 * Holds the settings store and one shared Ktor client for the Qobuz backends; urls() turns the
 * comma-separated setting into a list of base URLs.
 */
package com.obdenix.music.qobuz

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.DEFAULT_QOBUZ_BACKEND_URLS
import com.obdenix.music.constants.qobuzBackendUrlsKey
import com.obdenix.music.utils.get
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The Qobuz backends named by the [qobuzBackendUrlsKey] setting, and the client that calls them. */
object QobuzBackends {
    /** The app's settings; App sets it when it starts. */
    lateinit var dataStore: DataStore<Preferences>

    /**
     * expectSuccess turns non-2xx replies into exceptions, and JSON fields the models do not
     * declare are ignored when decoding.
     */
    internal val client = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) { requestTimeoutMillis = REQUEST_TIMEOUT_MS }
    }

    /**
     * Needs dataStore to be set first. Each entry is trimmed and loses its trailing slashes, and
     * empty entries are dropped: " a/ ,, b " gives [a, b].
     */
    suspend fun urls(): List<String> =
        dataStore.get(qobuzBackendUrlsKey, DEFAULT_QOBUZ_BACKEND_URLS)
            .split(',').map { it.trim().trimEnd('/') }.filter { it.isNotEmpty() }

    private const val REQUEST_TIMEOUT_MS = 10_000L
}
