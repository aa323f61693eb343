/*
 * Wraps the Web API in one object. Every public call builds a path and goes through get or send,
 * which read the bearer token and base URL at call time and turn a non-success reply into
 * SpotifyException. The body is then decoded with the shared lenient Json. call wraps each request
 * so failures come back as Result.failure while coroutine cancellation still propagates. Paged
 * endpoints take limit and offset through page(). myLibrary picks a model per item by its type
 * field, and allPlaylistTracks walks pages until the list ends.
 */
package com.obdenix.spotify

import com.obdenix.spotify.models.SpotifyAlbum
import com.obdenix.spotify.models.SpotifyArtist
import com.obdenix.spotify.models.SpotifyLibraryFolder
import com.obdenix.spotify.models.SpotifyLibraryItem
import com.obdenix.spotify.models.SpotifyPaging
import com.obdenix.spotify.models.SpotifyPlaylist
import com.obdenix.spotify.models.SpotifyTrack
import com.obdenix.spotify.models.SpotifyTrackEntry
import com.obdenix.spotify.models.SpotifyUser
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A Web API error: its HTTP status and the message the service gave. */
class SpotifyException(val status: Int, message: String) : Exception(message)

/**
 * The Spotify Web API calls the app makes. Each is authorised with the stored access token and
 * returns its outcome as a [Result]; with no token it fails without a request.
 */
object Spotify {
    const val DEFAULT_BASE_URL = "https://api.spotify.com/v1"

    /** Reads the stored access token; App points it at the app's settings. */
    @Volatile
    var accessToken: suspend () -> String? = { null }

    /** Reads the API's base URL, up to and with /v1; App points it at a setting. */
    @Volatile
    var baseUrl: suspend () -> String = { DEFAULT_BASE_URL }

    /**
     * Shared by the client and myLibrary. ignoreUnknownKeys drops fields the models do not
     * declare. coerceInputValues turns a JSON null for a non-null property with a default into
     * that default, so a null duration_ms reads as 0. explicitNulls = false lets a nullable
     * property without a default be absent, and omits nulls when encoding.
     */
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }

    /**
     * One OkHttp-backed client serves all calls; ContentNegotiation with the same json decodes
     * body() results and encodes setBody objects.
     */
    private val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(json) } }

    /**
     * Only this call takes a token argument; a non-null one is sent in place of the stored token.
     */
    suspend fun me(token: String? = null): Result<SpotifyUser> = call { get("/me", token).body() }

    suspend fun artist(id: String): Result<SpotifyArtist> = call { get("/artists/$id").body() }

    suspend fun artistRelatedArtists(id: String): Result<List<SpotifyArtist>> =
        call { get("/artists/$id/related-artists").body<RelatedArtistsResponse>().artists }

    suspend fun artistTopTracks(id: String): Result<List<SpotifyTrack>> =
        call { get("/artists/$id/top-tracks").body<ArtistTopTracksResponse>().tracks }

    /**
     * checkNotNull turns a reply without albums into an IllegalStateException carrying "No
     * albums", which call returns as a failure.
     */
    suspend fun newReleases(limit: Int = 20, offset: Int = 0): Result<SpotifyPaging<SpotifyAlbum>> =
        call { checkNotNull(get("/browse/new-releases") { page(limit, offset) }.body<NewReleasesResponse>().albums) { "No albums" } }

    /** The followed artists, a page at a time. */
    suspend fun myArtists(limit: Int = 20, offset: Int = 0): Result<SpotifyPaging<SpotifyArtist>> =
        call { get("/me/following") { parameter("type", "artist"); page(limit, offset) }.body<FollowedArtistsResponse>().artists }

    /**
     * time_range is sent exactly as given, medium_term when the caller passes none; topTracks
     * below does the same.
     */
    suspend fun topArtists(timeRange: String = "medium_term", limit: Int = 20, offset: Int = 0): Result<SpotifyPaging<SpotifyArtist>> =
        call { get("/me/top/artists") { parameter("time_range", timeRange); page(limit, offset) }.body() }

    suspend fun topTracks(timeRange: String = "medium_term", limit: Int = 20, offset: Int = 0): Result<SpotifyPaging<SpotifyTrack>> =
        call { get("/me/top/tracks") { parameter("time_range", timeRange); page(limit, offset) }.body() }

    suspend fun myPlaylists(limit: Int = 20, offset: Int = 0): Result<SpotifyPaging<SpotifyPlaylist>> =
        call { get("/me/playlists") { page(limit, offset) }.body() }

    /** The top level of the user's library: folders (with their playlist counts) and playlists. */
    suspend fun myLibrary(limit: Int = 50, offset: Int = 0): Result<SpotifyPaging<SpotifyLibraryItem>> = call {
        // Each item is first read as a raw JsonObject, so its type field can choose the model
        // before decoding.
        val page = get("/me/library") { page(limit, offset) }.body<SpotifyPaging<JsonObject>>()
        // total, offset and next are copied from the raw page unchanged; only the items are
        // rebuilt.
        SpotifyPaging(
            page.items.map {
                // Only the type value folder picks the folder model; any other value, or none,
                // decodes as a playlist. An item its chosen model cannot decode fails the whole
                // call.
                if (it["type"]?.jsonPrimitive?.content == "folder") SpotifyLibraryItem.Folder(json.decodeFromJsonElement<SpotifyLibraryFolder>(it))
                else SpotifyLibraryItem.Playlist(json.decodeFromJsonElement<SpotifyPlaylist>(it))
            },
            page.total, page.offset, page.next,
        )
    }

    suspend fun playlist(id: String): Result<SpotifyPlaylist> = call { get("/playlists/$id").body() }

    suspend fun playlistTracks(id: String, limit: Int = 50, offset: Int = 0): Result<SpotifyPaging<SpotifyTrackEntry>> =
        call { get("/playlists/$id/tracks") { page(limit, offset) }.body() }

    /** All of a playlist's tracks, page by page, in playlist order. */
    suspend fun allPlaylistTracks(id: String): Result<List<SpotifyTrack>> = call {
        // Runs inside call, so the getOrThrow below rethrows a page failure and the whole result
        // becomes that failure, with no partial list.
        val tracks = mutableListOf<SpotifyTrack>()
        var offset = 0
        do {
            val page = playlistTracks(id, offset = offset).getOrThrow()
            tracks += page.items.mapNotNull { it.track }
            // The offset advances by the entries received, counting those whose track is null, so
            // the next page starts right after this one. Example: 120 entries at 50 per page are
            // read at offsets 0, 50 and 100, and the third page of 20 has no next.
            offset += page.items.size
        } while (page.next != null && page.items.isNotEmpty())
        tracks
    }

    /** The user's saved ("liked") tracks. */
    suspend fun likedTracks(limit: Int = 50, offset: Int = 0): Result<SpotifyPaging<SpotifyTrackEntry>> =
        call { get("/me/tracks") { page(limit, offset) }.body() }

    /**
     * Only tracks are searched and only the first page is read; a reply without a tracks object
     * yields SearchResponse's empty default page.
     */
    suspend fun searchTracks(query: String, limit: Int = 10): Result<SpotifyPaging<SpotifyTrack>> =
        call { get("/search") { parameter("q", query); parameter("type", "track"); parameter("limit", limit) }.body<SearchResponse>().tracks }

    /** Appends the tracks to the playlist; the result is the playlist's new snapshot id. */
    suspend fun addTracksToPlaylist(playlistId: String, uris: List<String>): Result<String> = call {
        // Posts a JSON body of the form {"uris": [...]}; the null token argument selects the
        // stored token.
        send(HttpMethod.Post, "/playlists/$playlistId/tracks", null) {
            contentType(ContentType.Application.Json)
            setBody(AddTracksRequest(uris))
        }.body<SnapshotResponse>().snapshotId
    }

    /**
     * Adds limit and offset as query parameters, shared by every paged endpoint.
     */
    private fun HttpRequestBuilder.page(limit: Int, offset: Int) {
        parameter("limit", limit)
        parameter("offset", offset)
    }

    /**
     * The default block leaves the request as send builds it, for calls with nothing to add.
     */
    private suspend fun get(path: String, token: String? = null, block: HttpRequestBuilder.() -> Unit = EmptyRequestBlock) =
        send(HttpMethod.Get, path, token, block)

    private suspend fun send(method: HttpMethod, path: String, token: String?, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        // The token is the explicit one when given, else the stored one. A missing or zero-length
        // token throws SpotifyException with 401 before any request, which call turns into a
        // failure.
        val bearer = (token ?: accessToken())?.takeIf { it.isNotEmpty() } ?: throw SpotifyException(401, "No access token")
        // baseUrl is read on every request, so a changed setting applies to the next call. trimEnd
        // removes trailing slashes, so joining with /me gives exactly one slash.
        val response = client.request(baseUrl().trimEnd('/') + path) {
            this.method = method
            bearerAuth(bearer)
            // The caller's block runs after the method and auth are set, so it adds parameters and
            // a body on top of them.
            block()
        }
        if (!response.status.isSuccess()) {
            // Reads the service's error object from the body. A body that is not JSON or lacks
            // error gives null, and the HTTP status code and description are used instead.
            // Example: a 404 with an HTML body throws SpotifyException(404, "Not Found").
            val error = runCatching { json.parseToJsonElement(response.bodyAsText()).jsonObject["error"]!!.jsonObject }.getOrNull()
            throw SpotifyException(
                error?.get("status")?.jsonPrimitive?.int ?: response.status.value,
                error?.get("message")?.jsonPrimitive?.content ?: response.status.description,
            )
        }
        return response
    }

    private suspend fun <T> call(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of receiving a
            // failed Result; every other Exception, including SpotifyException and decoding
            // errors, becomes Result.failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * A reply without the artists object reads as an empty page.
     */
    @Serializable
    private data class FollowedArtistsResponse(val artists: SpotifyPaging<SpotifyArtist> = SpotifyPaging())

    @Serializable
    private data class SearchResponse(val tracks: SpotifyPaging<SpotifyTrack> = SpotifyPaging())

    @Serializable
    private data class AddTracksRequest(val uris: List<String>)

    @Serializable
    private data class SnapshotResponse(@SerialName("snapshot_id") val snapshotId: String = "")
}
