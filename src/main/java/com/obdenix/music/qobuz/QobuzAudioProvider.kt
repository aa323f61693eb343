/*
 * Asks each configured Qobuz backend in turn, sending every query field plus the quality and
 * country from settings, and returns the first result from the first backend that gives one. A
 * failing backend is logged and skipped like one with no result; only cancellation stops the loop.
 * Query.loosened drops the ISRC and track id: "Song (feat. X) [Remastered] - Live" becomes "Song",
 * and "A, B & C" becomes "A".
 */
package com.obdenix.music.qobuz

import com.obdenix.music.constants.QobuzAudioQuality
import com.obdenix.music.constants.qobuzAudioQualityKey
import com.obdenix.music.constants.qobuzCountryKey
import com.obdenix.music.ui.screens.settings.integrations.DEFAULT_QOBUZ_COUNTRY
import com.obdenix.music.utils.get
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/** Finds a track on the Qobuz backends and hands back its stream. */
object QobuzAudioProvider {
    /** What to look for: a track id the user picked wins, then the ISRC, then the words of title and artist. */
    data class Query(
        val title: String,
        val artist: String,
        val isrc: String? = null,
        val trackId: String? = null,
    ) {
        /** A looser query: the title without bracketed parts or a " - " suffix, and the first artist only. */
        fun loosened() = Query(
            title = title.replace(Regex("\\s*[(\\[][^)\\]]*[)\\]]"), "").substringBefore(" - ").trim(),
            artist = artist.split(",", "&", " feat").first().trim(),
        )
    }

    /**
     * Parsed by field name from the backend's JSON list; hires, bitDepth, samplingRateKhz and isrc
     * may be absent.
     */
    @Serializable
    data class Resolved(
        val trackId: String,
        val hires: Boolean = false,
        val bitDepth: Int? = null,
        val samplingRateKhz: Double? = null,
        val streamUrl: String,
        val isrc: String? = null,
    )

    /** The first match of the first backend that has one, in the quality and country set; null when none has or answers. */
    suspend fun resolve(query: Query): Resolved? {
        /**
         * With nothing set, the quality defaults to FLAC_16_44 and the country to
         * DEFAULT_QOBUZ_COUNTRY.
         */
        val quality = QobuzBackends.dataStore.get(qobuzAudioQualityKey, QobuzAudioQuality.FLAC_16_44.name)
        val country = QobuzBackends.dataStore.get(qobuzCountryKey, DEFAULT_QOBUZ_COUNTRY)
        for (url in QobuzBackends.urls()) {
            val found = try {
                QobuzBackends.client.get("$url/search") {
                    // Ktor's parameter leaves out null values, so a missing track id or ISRC is
                    // not sent.
                    parameter("id", query.trackId)
                    parameter("isrc", query.isrc)
                    parameter("title", query.title)
                    parameter("artist", query.artist)
                    parameter("quality", quality)
                    parameter("country", country)
                }.body<List<Resolved>>()
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled or timed-out caller stops instead of trying the
                // next backend.
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Qobuz backend %s failed", url)
                emptyList()
            }
            // Only the first result counts; an empty list moves on to the next backend.
            found.firstOrNull()?.let { return it }
        }
        return null
    }
}
