// Stand-in for the Spotify Web API (an outside service that can't be had): a loopback HTTP server over
// the library it is given. It checks the bearer token, serves the user, top tracks and artists ranked
// by the play history, followed and related artists, playlists (adding tracks changes them), saved
// tracks, the library's folders, new releases and track search, paged with limit and offset; errors
// come as {"error":{"status","message"}}. The app reaches it through the spotifyApiUrl setting.
package com.obdenix.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class SpotifyWebApiServer(private val library: Library, private val token: String) : AutoCloseable {
    data class Artist(val id: String, val name: String, val imageUrl: String? = null, val related: List<String> = emptyList())

    data class Track(val id: String, val name: String, val artistIds: List<String>, val album: String, val durationMs: Int, val releaseDate: String = "")

    /** A playlist; the user may add tracks only to an [editable] one. Without [hasUri] its JSON has no uri. */
    data class Playlist(val id: String, val name: String, val trackIds: MutableList<String> = mutableListOf(), val editable: Boolean = true, val hasUri: Boolean = true)

    data class Folder(val id: String, val name: String, val playlistIds: List<String>)

    /** One play of a track at [at] (epoch ms): the top lists rank what the user played. */
    data class Play(val trackId: String, val at: Long)

    class Library(
        val artists: List<Artist>,
        val tracks: List<Track>,
        val playlists: List<Playlist> = emptyList(),
        val folders: List<Folder> = emptyList(),
        val followed: List<String> = emptyList(),
        val saved: List<String> = emptyList(),
        val plays: List<Play> = emptyList(),
    )

    private class Failure(val status: Int, message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v1/") { exchange ->
            val (status, body) = try {
                if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") throw Failure(401, "Invalid access token")
                synchronized(library) { route(exchange) }
            } catch (e: Failure) {
                e.status to buildJsonObject { put("error", buildJsonObject { put("status", e.status); put("message", e.message) }) }
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The base URL the app's spotifyApiUrl setting takes. */
    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/v1"

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement> {
        val q = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val path = exchange.requestURI.path.removePrefix("/v1/").trimEnd('/').split('/')
        val page = { items: List<JsonElement> -> page(exchange, q, items) }
        if (exchange.requestMethod == "POST") {
            if (path.size != 3 || path[0] != "playlists" || path[2] != "tracks") throw Failure(404, "Not found")
            return 201 to addTracks(playlist(path[1]), exchange.requestBody.readBytes().decodeToString())
        }
        return 200 to when {
            // The user is always stub-user with a fixed display name, whatever the token, while
            // Spotify answers with the token owner's own profile.
            path == listOf("me") -> buildJsonObject { put("id", "stub-user"); put("display_name", "Stub User") }
            path == listOf("me", "top", "tracks") -> page(topTracks(q["time_range"]).map(::trackJson))
            path == listOf("me", "top", "artists") -> page(topArtists(q["time_range"]).map(::artistJson))
            // The type parameter that Spotify requires here is ignored, and the artists are paged
            // by limit and offset, whereas Spotify pages followed artists with an after cursor.
            path == listOf("me", "following") -> JsonObject(mapOf("artists" to page(library.followed.map { artistJson(artist(it)) })))
            path == listOf("me", "playlists") -> page(library.playlists.map(::playlistJson))
            path == listOf("me", "library") -> page(libraryItems())
            // Each saved item carries only its track, without the added_at time that Spotify puts
            // beside it; the playlist items below are built the same way.
            path == listOf("me", "tracks") -> page(library.saved.map { JsonObject(mapOf("track" to trackJson(track(it)))) })
            path == listOf("browse", "new-releases") -> JsonObject(mapOf("albums" to page(newReleases())))
            // Spotify requires a type parameter and can answer other kinds of items; this stub
            // ignores type, always answers tracks, and matches only tracks containing every word
            // of the query.
            path == listOf("search") -> JsonObject(mapOf("tracks" to page(search(q["q"].orEmpty()))))
            path.size == 2 && path[0] == "artists" -> artistJson(artist(path[1]))
            path.size == 3 && path[0] == "artists" && path[2] == "related-artists" ->
                JsonObject(mapOf("artists" to JsonArray(artist(path[1]).related.map { artistJson(artist(it)) })))
            path.size == 3 && path[0] == "artists" && path[2] == "top-tracks" ->
                JsonObject(mapOf("tracks" to JsonArray(topTracks("long_term").filter { path[1] in it.artistIds }.take(10).map(::trackJson))))
            path.size == 2 && path[0] == "playlists" -> playlistJson(playlist(path[1]))
            path.size == 3 && path[0] == "playlists" && path[2] == "tracks" ->
                page(playlist(path[1]).trackIds.map { JsonObject(mapOf("track" to trackJson(track(it)))) })
            else -> throw Failure(404, "Not found")
        }
    }

    private fun addTracks(playlist: Playlist, body: String): JsonElement {
        if (!playlist.editable) throw Failure(403, "You cannot add tracks to a playlist you don't own.")
        val uris = runCatching { Json.parseToJsonElement(body).jsonObject["uris"]!!.jsonArray.map { it.jsonPrimitive.content } }
            .getOrElse { throw Failure(400, "Invalid request body") }
        // Spotify also takes uris in the query string along with a position, and caps a request at
        // 100 uris; here only the body's uris are read, and all of them are appended at the end.
        val ids = uris.map { uri -> track(uri.removePrefix("spotify:track:").takeIf { uri.startsWith("spotify:track:") } ?: throw Failure(400, "Invalid track uri: $uri")).id }
        playlist.trackIds += ids
        return buildJsonObject { put("snapshot_id", "${playlist.id}-${playlist.trackIds.size}") }
    }

    /** Plays within the time range: four weeks for short_term, six months for medium_term, all for long_term. */
    private fun plays(timeRange: String?): Map<String, Int> {
        val days = when (timeRange ?: "medium_term") { "short_term" -> 28L; "medium_term" -> 182L; "long_term" -> null; else -> throw Failure(400, "Invalid time range") }
        val since = days?.let { System.currentTimeMillis() - it * 86_400_000L } ?: Long.MIN_VALUE
        return library.plays.filter { it.at >= since }.groupingBy { it.trackId }.eachCount()
    }

    private fun topTracks(timeRange: String?): List<Track> =
        plays(timeRange).entries.sortedByDescending { it.value }.map { track(it.key) }

    private fun topArtists(timeRange: String?): List<Artist> {
        val counts = mutableMapOf<String, Int>()
        // A play counts for the track's main artist, not the featured ones
        plays(timeRange).forEach { (id, n) -> counts.merge(track(id).artistIds.first(), n, Int::plus) }
        return counts.entries.sortedByDescending { it.value }.map { artist(it.key) }
    }

    private fun libraryItems(): List<JsonElement> {
        val inFolders = library.folders.flatMap { it.playlistIds }.toSet()
        return library.folders.map { f ->
            buildJsonObject { put("type", "folder"); put("uri", "spotify:user:stub-user:folder:${f.id}"); put("name", f.name); put("totalChildren", f.playlistIds.size) }
        } + library.playlists.filter { it.id !in inFolders }.map(::playlistJson)
    }

    private fun newReleases(): List<JsonElement> =
        library.tracks.sortedByDescending { it.releaseDate }.distinctBy { it.album }.map { albumJson(it) }

    private fun search(query: String): List<JsonElement> {
        val words = words(query)
        if (words.isEmpty()) throw Failure(400, "No search query")
        return library.tracks.filter { t -> words(t.name + " " + t.artistIds.joinToString(" ") { artist(it).name }).containsAll(words) }.map(::trackJson)
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun page(exchange: HttpExchange, q: Map<String, String>, items: List<JsonElement>): JsonObject {
        val limit = q["limit"]?.toIntOrNull() ?: 20
        val offset = q["offset"]?.toIntOrNull() ?: 0
        if (limit !in 1..50 || offset < 0) throw Failure(400, "Invalid limit or offset")
        val next = if (offset + limit < items.size) {
            val rest = q.filterKeys { it != "offset" && it != "limit" }.entries.joinToString("") { "&${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
            "$baseUrl/${exchange.requestURI.path.removePrefix("/v1/")}?offset=${offset + limit}&limit=$limit$rest"
        } else null
        // The paging object has no href or previous field, though Spotify's carries both.
        return buildJsonObject {
            put("items", JsonArray(items.drop(offset).take(limit)))
            put("total", items.size)
            put("limit", limit)
            put("offset", offset)
            put("next", next)
        }
    }

    private fun artist(id: String) = library.artists.firstOrNull { it.id == id } ?: throw Failure(404, "Non existing id: '$id'")
    private fun track(id: String) = library.tracks.firstOrNull { it.id == id } ?: throw Failure(404, "Non existing id: '$id'")
    private fun playlist(id: String) = library.playlists.firstOrNull { it.id == id } ?: throw Failure(404, "Non existing id: '$id'")

    private fun image(url: String?) = JsonArray(listOfNotNull(url?.let { buildJsonObject { put("url", it); put("height", 640); put("width", 640) } }))

    private fun artistJson(a: Artist) = buildJsonObject {
        put("id", a.id); put("name", a.name); put("type", "artist"); put("uri", "spotify:artist:${a.id}"); put("images", image(a.imageUrl))
    }

    private fun albumJson(t: Track) = buildJsonObject {
        put("id", t.album.lowercase().replace(Regex("[^a-z0-9]"), "")); put("name", t.album); put("release_date", t.releaseDate); put("images", image(null))
    }

    private fun trackJson(t: Track) = buildJsonObject {
        put("id", t.id); put("name", t.name); put("type", "track"); put("uri", "spotify:track:${t.id}"); put("duration_ms", t.durationMs)
        put("artists", JsonArray(t.artistIds.map { id -> buildJsonObject { put("id", id); put("name", artist(id).name); put("uri", "spotify:artist:$id") } }))
        put("album", albumJson(t))
    }

    private fun playlistJson(p: Playlist) = buildJsonObject {
        put("id", p.id); put("name", p.name); put("type", "playlist"); put("images", image(null))
        if (p.hasUri) put("uri", "spotify:playlist:${p.id}")
        put("tracks", buildJsonObject { put("total", p.trackIds.size) })
    }

    override fun close() = server.stop(0)
}
