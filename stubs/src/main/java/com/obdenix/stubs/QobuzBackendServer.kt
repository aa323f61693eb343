// Stand-in for a Qobuz streaming backend (an outside server that can't be had): a loopback HTTP server
// over the tracks it is given. GET /search?id=&isrc=&title=&artist= answers the matching tracks as JSON
// (by id; else by ISRC; else every word of title and artist in the track's), GET /health answers ok.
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
    @Serializable
    data class Track(
        val trackId: String,
        val title: String,
        val artist: String,
        val isrc: String? = null,
        val hires: Boolean = false,
        val bitDepth: Int? = null,
        val samplingRateKhz: Double? = null,
        val streamUrl: String,
    )

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/health") { it.reply("""{"status":"ok"}""") }
        createContext("/search") { it.reply(Json.encodeToString(search(query(it)))) }
        start()
    }

    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    private fun search(q: Map<String, String>): List<Track> {
        q["id"]?.let { id -> return tracks.filter { it.trackId == id } }
        q["isrc"]?.let { isrc -> tracks.filter { it.isrc.equals(isrc, ignoreCase = true) }.ifEmpty { null } }?.let { return it }
        if (words(q["title"]).isEmpty()) return emptyList()
        return tracks.filter { words(q["title"]).all(words(it.title)::contains) && words(q["artist"]).all(words(it.artist)::contains) }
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
