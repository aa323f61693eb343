/*
 * Refreshes the Spotify profile in three stages, each saved on its own: top tracks and artists,
 * then all pages of followed artists, then names of related artists. refreshWhenSignedIn runs
 * refresh from the settings flow. refresh sets lastRefreshHadRest before
 * persistTopTracksAndArtists reads it, so the saved flag matches the saved lists. A failed
 * followed page ends the refresh before anything later is written, while earlier stages stay
 * saved.
 */
package com.obdenix.music.playback

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.utils.dataStore
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import com.obdenix.spotify.models.SpotifyTrack
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import java.text.Normalizer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The user's Spotify profile, kept in the DataStore for the Spotify home: top tracks and artists
 * (ranked by local plays and the Web API's top lists), followed artists and names of related artists,
 * each part with the time it was saved.
 */
object SpotifyProfileCache {
    internal val CACHE_KEY_TRACKS = stringPreferencesKey("spotifyProfileTopTracks")
    internal val CACHE_KEY_ARTISTS = stringPreferencesKey("spotifyProfileTopArtists")
    internal val CACHE_KEY_TIMESTAMP = longPreferencesKey("spotifyProfileTimestamp")
    internal val CACHE_KEY_HAD_REST = booleanPreferencesKey("spotifyProfileHadRest")
    internal val CACHE_KEY_FOLLOWED_ARTISTS = stringPreferencesKey("spotifyProfileFollowedArtists")
    internal val CACHE_KEY_FOLLOWED_TS = longPreferencesKey("spotifyProfileFollowedTimestamp")
    internal val CACHE_KEY_RELATED_NAMES = stringPreferencesKey("spotifyProfileRelatedNames")
    internal val CACHE_KEY_RELATED_TS = longPreferencesKey("spotifyProfileRelatedTimestamp")

    private const val FOLLOWED_PAGE_SIZE = 50
    private const val RELATED_SEED_LIMIT = 5

    /** Whether both top lists of the last refresh came from the Web API. */
    @Volatile
    internal var lastRefreshHadRest = false

    /** An artist and how often it shows in the top lists; [restBoost] when it is a top artist. */
    internal class ArtistAccumulator(var artist: SpotifyArtist, var count: Int = 0, var restBoost: Boolean = false)

    /** Lower case without accents, punctuation or repeated spaces, so spelling variants collapse. */
    fun normalizeArtistName(name: String): String =
        Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase(Locale.ROOT)
            .replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()

    /** Refreshes the cache each time Spotify is on with a stored token (at start and at sign-in). */
    suspend fun refreshWhenSignedIn(context: Context, database: MusicDatabase) {
        /**
         * A disabled setting or a missing token maps to an empty string, and distinctUntilChanged
         * skips writes that leave the token as it was. Each refresh runs inside collect, so later
         * changes wait for it, and the call never returns on its own.
         */
        context.dataStore.data.map { if (it[enableSpotifyKey] == true) it[spotifyAccessTokenKey].orEmpty() else "" }
            .distinctUntilChanged()
            .collect { token -> if (token.isNotEmpty()) refresh(context, database) }
    }

    suspend fun refresh(context: Context, database: MusicDatabase) = coroutineScope {
        val tracksResult = singleRestCall { restTracksResult() }
        val artistsResult = singleRestCall { restArtistsResult() }
        // True only when both calls succeeded.
        lastRefreshHadRest = tracksResult.isSuccess && artistsResult.isSuccess
        // If both calls failed, the saved top lists are left untouched, but the followed and
        // related stages still run.
        if (tracksResult.isSuccess || artistsResult.isSuccess) {
            // Maps each Spotify id to its rank in local plays: ["b", "a"] gives b to 0 and a to 1,
            // for LocalRankComparator.
            val localRank = database.spotifyIdsByLocalPlays().withIndex().associate { it.value to it.index }
            val tracks = tracksResult.getOrNull()?.items.orEmpty().filter { it.id.isNotEmpty() }.sortedWith(LocalRankComparator(localRank))
            val artists = rankArtists(tracks, artistsResult.getOrNull()?.items.orEmpty()).toMutableList()
            // enrichArtistImages gets the artists without images, with their positions, along with
            // the mutable list.
            enrichArtistImages(artists.withIndex().filter { it.value.images.isEmpty() }, artists)
            context.dataStore.edit { it.persistTopTracksAndArtists(Spotify.json.encodeToString(tracks), Spotify.json.encodeToString<List<SpotifyArtist>>(artists)) }
        }

        val followed = mutableListOf<SpotifyArtist>()
        var page = fetchFollowedArtistsPage(FOLLOWED_PAGE_SIZE, 0).getOrNull() ?: return@coroutineScope
        while (true) {
            followed += page.items
            // Paging stops at a page with no next or fewer than 50 items: 120 followed artists
            // take pages of 50, 50 and 20, with offsets equal to the count so far.
            if (page.next == null || page.items.size < FOLLOWED_PAGE_SIZE) break
            // A failed later page returns without saving, so a partial list is never written.
            page = fetchFollowedArtistsPage(FOLLOWED_PAGE_SIZE, followed.size).getOrNull() ?: return@coroutineScope
        }
        context.dataStore.edit { it.persistFollowedArtists(Spotify.json.encodeToString<List<SpotifyArtist>>(followed)) }

        // A thread-safe set that fetchRelatedArtistNamesForSeeds fills; it is sorted before
        // saving, so the stored order does not depend on the order names arrive in.
        val names = ConcurrentHashMap.newKeySet<String>()
        fetchRelatedArtistNamesForSeeds(followed, RELATED_SEED_LIMIT, names)
        context.dataStore.edit { it.persistRelatedArtistNames(Spotify.json.encodeToString(names.sorted())) }
    }

    /** The artists of the top tracks, one per name, counted; the top artists count too and get the boost. */
    private fun rankArtists(tracks: List<SpotifyTrack>, topArtists: List<SpotifyArtist>): List<SpotifyArtist> {
        // Keeps first-seen order for ArtistAccumulatorComparator.
        val byName = LinkedHashMap<String, ArtistAccumulator>()
        tracks.flatMap { it.artists }.forEach { a ->
            byName.getOrPut(normalizeArtistName(a.name)) { ArtistAccumulator(SpotifyArtist(a.id, a.name)) }.count++
        }
        topArtists.forEach { a ->
            byName.getOrPut(normalizeArtistName(a.name)) { ArtistAccumulator(a) }.apply {
                // A top artist replaces the stored artist with its full object, adds one to the
                // count and sets the boost: "Aurora" on two tracks and in the top artists ends
                // with a count of 3.
                artist = a
                count++
                restBoost = true
            }
        }
        return byName.values.sortedWith(ArtistAccumulatorComparator()).map { it.artist }
    }
}
