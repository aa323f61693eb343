// Stand-in for a Qobuz streaming backend (an outside server that can't be had): a loopback HTTP server
// over the tracks it is given. GET /search?id=&isrc=&title=&artist=&quality=&country= answers the matching
// tracks sold in that country as JSON (by id; else by ISRC; else every word of title and artist in the
// track's), each with its stream of the asked quality, else the best below it; GET /health answers ok.
package com.obdenix.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class QobuzBackendServer(private val tracks: List<Track>) : AutoCloseable {
    /** A track, its stream URLs by quality name, and the countries it is sold in (everywhere when none are listed). */
    data class Track(
        val trackId: String,
        val title: String,
        val artist: String,
        val isrc: String? = null,
        val streams: Map<String, String>,
        val countries: List<String> = emptyList(),
    )

    /** A matched track with one of its streams, as the search answers it. */
    @Serializable
    private data class Stream(
        val trackId: String,
        val isrc: String?,
        val hires: Boolean,
        val bitDepth: Int?,
        val samplingRateKhz: Double?,
        val streamUrl: String,
    )

    private class Quality(val name: String, val hires: Boolean, val bitDepth: Int?, val samplingRateKhz: Double?)

    /** The qualities a stream can have, lowest first. */
    private val qualities = listOf(
        Quality("MP3_320", false, null, null),
        Quality("FLAC_16_44", false, 16, 44.1),
        Quality("FLAC_24_96", true, 24, 96.0),
        Quality("FLAC_24_192", true, 24, 192.0),
    )

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/health") { it.reply("""{"status":"ok"}""") }
        createContext("/search") { exchange ->
            val q = query(exchange)
            exchange.reply(Json.encodeToString(search(q).map { stream(it, q["quality"]) }))
        }
        start()
    }

    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    private fun search(q: Map<String, String>): List<Track> {
        val sold = tracks.filter { it.countries.isEmpty() || q["country"] in it.countries }
        q["id"]?.let { id -> return sold.filter { it.trackId == id } }
        q["isrc"]?.let { isrc -> sold.filter { it.isrc.equals(isrc, ignoreCase = true) }.ifEmpty { null } }?.let { return it }
        if (words(q["title"]).isEmpty()) return emptyList()
        return sold.filter { words(q["title"]).all(words(it.title)::contains) && words(q["artist"]).all(words(it.artist)::contains) }
    }

    /** The track's stream of the asked quality (the best when none is asked), else the best below, else its lowest. */
    private fun stream(track: Track, asked: String?): Stream {
        val offered = qualities.filter { it.name in track.streams }
        val cap = qualities.indexOfFirst { it.name == asked }.takeIf { it >= 0 } ?: qualities.lastIndex
        val quality = offered.lastOrNull { qualities.indexOf(it) <= cap } ?: offered.first()
        return Stream(track.trackId, track.isrc, quality.hires, quality.bitDepth, quality.samplingRateKhz, track.streams.getValue(quality.name))
    }

    private fun words(text: String?) = text.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun HttpExchange.reply(json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
