/*
 * Drives Spotify features through MainActivity against a SpotifyWebApiServer holding the library
 * below. It covers playlist track menus, a media controller playing a Spotify playlist, adding
 * library songs to playlists, the profile refresh and the home screen it feeds, the Spotify
 * library screen, settings and sign-in. @Before writes the WAV files that YouTube.search matches
 * against and stores the server URL and an accepted token; @After closes activities, service and
 * server and clears every preference. The UI is driven without the Compose rule: nodes() collects
 * semantics nodes from every window, and click, type and waitFor act on nodes whose text matches a
 * label exactly. The server changes library as requests arrive, so tests read its playlists to see
 * what the app sent.
 */
package com.obdenix.music.spotify

import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import com.obdenix.music.MainActivity
import com.obdenix.music.R
import com.obdenix.music.constants.enableSpotifyKey
import com.obdenix.music.constants.spotifyAccessTokenKey
import com.obdenix.music.constants.spotifyApiUrlKey
import com.obdenix.music.constants.spotifyHomeOnlyKey
import com.obdenix.music.constants.useSpotifyHomeKey
import com.obdenix.music.db.entities.SpeedDialItem
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.SpotifyProfileCache
import com.obdenix.music.playback.app
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.SpotifyViewModel
import com.obdenix.innertube.YouTube
import com.obdenix.shazamkit.models.ShazamRequestJson
import com.obdenix.spotify.Spotify
import com.obdenix.spotify.models.SpotifyArtist
import com.obdenix.spotify.models.SpotifyTrack
import com.obdenix.stubs.SpotifyWebApiServer
import com.obdenix.stubs.SpotifyWebApiServer.Artist
import com.obdenix.stubs.SpotifyWebApiServer.Play
import com.obdenix.stubs.SpotifyWebApiServer.Playlist
import com.obdenix.stubs.SpotifyWebApiServer.Track
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 9 (the Spotify home), 11 (Spotify half), 12 (also from a library song's menu), 13, 14, 25 and 16's Spotify playlist, started from the app against the Web API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the menu sheet's window lays out only with native graphics
class SpotifyJobsTest {
    /**
     * Milliseconds in a day, used for the play history.
     */
    private val day = 86_400_000L
    /**
     * JUnit builds a new instance for each test, so play times are relative to that test's start.
     */
    private val now = System.currentTimeMillis()
    /**
     * Sixty extra followed artists; together with a1 and a3 they make the 62 followed artists the
     * refresh must store.
     */
    private val followed = (1..60).map { Artist("f$it", "Follow $it") }
    /**
     * Plays: t2 three times (now, 1 and 2 days ago), t1 twice a day ago, and t3 once 60 days ago.
     * a1 relates to a2 and a5, and a3 only to an id with no artist. playlists[1] is Road Trip and
     * playlists[2] the non-editable Shared Mix, indexes the tests read back.
     */
    private val library = SpotifyWebApiServer.Library(
        artists = listOf(
            Artist("a1", "Ana Lune", "http://img/a1", related = listOf("a2", "a5")),
            Artist("a2", "Bo Reyes", "http://img/a2"),
            Artist("a3", "Cy Gray", "http://img/a3", related = listOf("nobody")),
            Artist("a4", "Dee Feat", "http://img/a4"),
            Artist("a5", "Céline Dïon"),
        ) + followed,
        tracks = listOf(
            Track("t1", "Blue Hour", listOf("a1"), "Dawn", 1000),
            Track("t2", "Paper Boats", listOf("a2", "a4"), "Tides", 1000),
            Track("t3", "Nowhere Song", listOf("a3"), "Void", 1000),
        ),
        playlists = listOf(
            Playlist("pl1", "Morning", mutableListOf("t1", "t2", "t3")),
            Playlist("pl2", "Road Trip"),
            Playlist("pl3", "Shared Mix", editable = false),
            Playlist("pl4", "No Uri List", hasUri = false),
        ),
        folders = listOf(SpotifyWebApiServer.Folder("f1", "Chill", listOf("pl2", "pl3"))),
        followed = listOf("a1", "a3") + followed.map { it.id },
        saved = listOf("t1", "t2", "t3"),
        plays = List(3) { Play("t2", now - it * day) } + List(2) { Play("t1", now - day) } + Play("t3", now - 60 * day),
    )
    /**
     * Only "good-token" is accepted; "expired-token" and "wrong" are refused, as the settings test
     * shows.
     */
    private val server = SpotifyWebApiServer(library, "good-token")

    @Before
    fun signIn() {
        // Files for YouTube.search: Blue Hour at 1 s, a 3 s live take of it, and Paper Boats at 1
        // s. Nowhere Song and Dee Feat get none, so they find no match.
        listOf("Ana Lune - Blue Hour" to 1, "Ana Lune - Blue Hour (Live)" to 3, "Bo Reyes - Paper Boats" to 1)
            .forEach { (name, s) -> wav(File(app.filesDir, "youtube/$name.wav"), s) }
        setPrefs("good-token")
    }

    // Closes what the test opened and lets the main thread finish its work, so the next test starts clean
    @After
    fun stop() {
        // These are the activities made by activity(); stopApp closes the ones startApp opened.
        activities.forEach { it.pause().stop().destroy() }
        stopApp()
        server.close()
        // Clears every preference, token included, so no sign-in or cached profile carries into
        // the next test.
        runBlocking { app.dataStore.edit { it.clear() } }
        ShadowLooper.idleMainLooper()
    }

    private fun setPrefs(token: String) = runBlocking {
        // Also turns Spotify on, so setPrefs("good-token") restores a session after any of the
        // switches was turned off.
        app.dataStore.edit { it[spotifyApiUrlKey] = server.baseUrl; it[spotifyAccessTokenKey] = token; it[enableSpotifyKey] = true }
    }

    private val activities = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Each controller is kept so stop() can close it.
     */
    private fun activity() = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }.get()

    /**
     * Navigates, then idles so the new destination composes before the next lookup.
     */
    private fun MainActivity.open(route: String) = navController.navigate(route).also { ShadowLooper.idleMainLooper() }

    /** The app's semantics nodes, in every window (the activity, the menu sheet, dialogs), laid out first. */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal's mViews list holds the root view of every added window, sheets and
        // dialogs included; it is read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Walks each view tree down to the Compose roots inside it.
        fun roots(v: Any?): List<RootForTest> = when (v) {
            is RootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return views.toList().flatMap(::roots).flatMap { root ->
            root.measureAndLayoutForTest() // lazy lists compose their items while measured, and nothing else here draws
            // Breadth-first: each round takes the children of the whole previous level, and
            // ifEmpty ends the sequence at the first empty level. Nodes therefore come level by
            // level, and the index arguments below follow that order.
            generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
        }
    }

    /**
     * A label matches only when it is equal to a Text or ContentDescription entry, or to the
     * editable text.
     */
    private fun nodes(label: String) = nodes().filter { n ->
        listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription).any { p -> n.config.getOrNull(p).orEmpty().any { it.toString() == label } } ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == label
    }

    private fun waitFor(label: String) = waitUntil { nodes(label).isNotEmpty() }

    /**
     * index chooses among nodes with the same label, such as each row's "More options" button, in
     * the order nodes() yields them.
     */
    private fun click(label: String, index: Int = 0) {
        waitFor(label)
        // Calls the click action directly; a node with no OnClick throws.
        nodes(label)[index].config[SemanticsActions.OnClick].action!!()
    }

    private fun type(label: String, text: String) {
        waitFor(label)
        // SetText replaces the field's whole text; the field is found by its label or by the text
        // it already holds.
        nodes(label)[0].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun toastAfter(action: () -> Unit): String {
        // Reset first, so a toast from an earlier step cannot satisfy the wait.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun trackMenuQueuesMatchesAddsToPlaylistsAndGoesToTheArtist() {
        val (_, activity) = startApp()
        val player = activity.playerConnection!!.player
        // pl1 lists t1, t2 and t3, so rows 0, 1 and 2 are Blue Hour, Paper Boats and Nowhere Song.
        activity.open("spotify_playlist/pl1")
        waitFor("Nowhere Song")
        val menu = { row: Int -> click("More options", row) }

        menu(0)
        assertEquals("Will play next", toastAfter { click("Play next") })
        // The first match's media id is kept to compare with the manual pick later.
        val studio = player.getMediaItemAt(0)
        assertEquals("Blue Hour", studio.mediaMetadata.title.toString())
        menu(2)
        // Nowhere Song has no file to match, so nothing is queued.
        assertEquals("No matching song found", toastAfter { click("Add to queue") })
        menu(1)
        assertEquals("Added to queue", toastAfter { click("Add to queue") })
        assertEquals(listOf("Blue Hour", "Paper Boats"), (0..1).map { player.getMediaItemAt(it).mediaMetadata.title.toString() })

        menu(0)
        // The current match is the 1 s studio file; choosing the live take stores it as a manual
        // override.
        click("Match: Blue Hour · Ana Lune")
        waitFor("Blue Hour (Live) · Ana Lune")
        click("Blue Hour (Live) · Ana Lune")
        waitFor("Match: Blue Hour (Live) · Ana Lune")
        val match = runBlocking { activity.database.getSpotifyMatch("t1")!! }
        assertTrue(match.isManualOverride && match.youtubeId != studio.mediaId)

        click("Add to Spotify playlist")
        waitFor("Road Trip")
        // Road Trip is editable, so t1 is appended to the server's list.
        assertEquals("Added to Road Trip", toastAfter { click("Road Trip") })
        assertEquals(listOf("t1"), library.playlists[1].trackIds)
        menu(1)
        click("Add to Spotify playlist")
        waitFor("Shared Mix")
        // Shared Mix is not editable: the server refuses and its list stays empty.
        assertEquals("Could not add the track to the playlist", toastAfter { click("Shared Mix") })
        assertTrue(library.playlists[2].trackIds.isEmpty())

        menu(1)
        click("Go to artist")
        // Dee Feat has no YouTube artist, so a toast shows and nothing navigates.
        assertEquals("No artist named Dee Feat found", toastAfter { click("Dee Feat") })
        click("Go to artist")
        click("Bo Reyes")
        waitUntil { activity.navController.currentBackStackEntry?.destination?.route == "artist/{id}" }
        // Bo Reyes opens the artist screen with an id starting with UC.
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getString("id")!!.startsWith("UC"))
    }

    @Test
    fun aControllerPlaysASpotifyPlaylistResolvedInOrder() {
        val (service, activity) = startApp()
        // A controller (Android Auto, a widget) connects by binding the service as a session service
        val component = ComponentName(app, MusicService::class.java)
        // Binding is set up for both session-service actions, since a controller may bind with
        // either, and each gets the binder onBind returns for its intent.
        listOf(MediaLibraryService.SERVICE_INTERFACE, MediaSessionService.SERVICE_INTERFACE).forEach { action ->
            val intent = Intent(action).setComponent(component)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        }
        // buildAsync connects through the binding above; the future completes only as the main
        // looper runs, so waitUntil drives it.
        val controllerFuture = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
        waitUntil { controllerFuture.isDone }
        val controller = controllerFuture.get()
        // A single item whose id names the Spotify playlist; the service replaces it with the
        // resolved tracks.
        controller.setMediaItem(MediaItem.Builder().setMediaId("spotify:playlist:pl1").build())
        val player = activity.playerConnection!!.player
        waitUntil { player.mediaItemCount > 0 }
        // Nowhere Song has no match and is dropped
        assertEquals(listOf("Blue Hour", "Paper Boats"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title.toString() })
        // Released so its connection does not outlast the test.
        controller.release()
    }

    @Test
    fun aLibrarySongIsAddedToASpotifyPlaylistAsItsSpotifyTrack() {
        val activity = activity()
        runBlocking {
            // s1 carries t1's title and artist; Lost Tune exists nowhere on the server.
            listOf(SongEntity("s1", "Blue Hour", 1, inLibrary = 1), SongEntity("s2", "Lost Tune", 200, inLibrary = 2)).forEach { activity.database.upsert(it) }
            activity.database.insert(ArtistEntity("ana", "Ana Lune"))
            activity.database.insert(SongArtistMap("s1", "ana", 0))
        }
        click(activity.getString(R.string.library))
        click(activity.getString(R.string.songs))
        // The row's menu button is the first clickable node after its title
        val songMenu = { title: String ->
            waitFor(title)
            val row = nodes(title)[0].parent!!.children
            row.drop(row.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.toString() == title } })
                .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        }
        songMenu("Blue Hour")
        click("Add to Spotify playlist")
        assertEquals("Added to Road Trip", toastAfter { click("Road Trip") })
        // The song was added as its Spotify track, t1.
        assertEquals(listOf("t1"), library.playlists[1].trackIds)
        songMenu("Lost Tune")
        click("Add to Spotify playlist")
        assertEquals("No matching song found", toastAfter { click("Road Trip") })
        // Lost Tune has no Spotify track, so the playlist keeps only t1.
        assertEquals(listOf("t1"), library.playlists[1].trackIds)
    }

    @Test
    fun profileRefreshStoresRankedListsFollowedAndRelatedArtists() {
        // Creating the activity alone starts the profile refresh.
        activity()
        // The related-artists timestamp is awaited because, as checked at the end, it is written
        // no earlier than the others.
        waitUntil { runBlocking { app.dataStore.data.first()[SpotifyProfileCache.CACHE_KEY_RELATED_TS] } != null }
        val prefs = runBlocking { app.dataStore.data.first() }
        val tracks = Spotify.json.decodeFromString<List<SpotifyTrack>>(prefs[SpotifyProfileCache.CACHE_KEY_TRACKS]!!)
        val artists = Spotify.json.decodeFromString<List<SpotifyArtist>>(prefs[SpotifyProfileCache.CACHE_KEY_ARTISTS]!!)
        val followedArtists = Spotify.json.decodeFromString<List<SpotifyArtist>>(prefs[SpotifyProfileCache.CACHE_KEY_FOLLOWED_ARTISTS]!!)
        // t2's three plays rank it above t1's two; t3, last played 60 days ago, is left out.
        assertEquals(listOf("t2", "t1"), tracks.map { it.id })
        // Top artists count double: Cy Gray (a top artist only) ranks above the featured Dee Feat
        assertEquals(listOf("Bo Reyes", "Ana Lune", "Cy Gray", "Dee Feat"), artists.map { it.name })
        // Artist images come from the server, and Dee Feat keeps its single image.
        assertEquals("http://img/a4", artists.last().images.single().url)
        // 60 generated artists plus a1 and a3.
        assertEquals(62, followedArtists.size)
        // Names related to a1 (a2 and a5), lowercased with accents removed; a3's relation names no
        // known artist and adds nothing.
        assertEquals("[\"bo reyes\",\"celine dion\"]", prefs[SpotifyProfileCache.CACHE_KEY_RELATED_NAMES])
        assertTrue(prefs[SpotifyProfileCache.CACHE_KEY_HAD_REST]!!)
        // The related-artists timestamp is the latest of the three.
        assertTrue(listOf(SpotifyProfileCache.CACHE_KEY_TIMESTAMP, SpotifyProfileCache.CACHE_KEY_FOLLOWED_TS).all { prefs[it]!! <= prefs[SpotifyProfileCache.CACHE_KEY_RELATED_TS]!! })
    }

    /**
     * A 1000 dp tall screen, so the whole home list lays out and can be read from top to bottom.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun homeShowsTheCachedProfileWhileItsSwitchesAreOn() {
        val (_, activity) = startApp()
        val player = activity.playerConnection!!.player
        waitUntil { runBlocking { app.dataStore.data.first()[SpotifyProfileCache.CACHE_KEY_RELATED_TS] } != null }
        // A speed dial item shows on the regular home, so its absence proves that "Spotify home
        // only" took effect.
        runBlocking { activity.database.speedDialDao.insert(SpeedDialItem("x", title = "Pinned", type = "ALBUM")) }
        val topTracks = "Your top tracks"
        // Flips a switch in Settings → Spotify, then goes back to Home
        fun flip(label: String, key: Preferences.Key<Boolean>) {
            activity.open("settings/spotify")
            waitFor("Signed in to Spotify") // the switches show the stored values
            val was = runBlocking { app.dataStore.data.first()[key] }
            click(label)
            // Waits for the stored value to change, so the flip is saved before leaving the
            // screen.
            waitUntil { runBlocking { app.dataStore.data.first()[key] } != was }
            click("Main screen")
        }
        // Holds once the home screen's title is shown and each label is present or absent as
        // asked.
        fun home(vararg shown: Pair<String, Boolean>) = waitUntil { nodes("Obdenix Music").isNotEmpty() && shown.all { (label, on) -> nodes(label).isNotEmpty() == on } }

        home("Pinned" to true, topTracks to false)
        flip("Use Spotify home", useSpotifyHomeKey)
        home(topTracks to true)
        // In the cache's order: tracks t2, t1, then the ranked artists
        val texts = nodes().sortedBy { it.boundsInRoot.top }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.toString() }
        assertEquals(
            listOf(topTracks, "Paper Boats", "Bo Reyes, Dee Feat", "Blue Hour", "Ana Lune", "Your top artists", "Bo Reyes", "Ana Lune", "Cy Gray", "Dee Feat", "Artists you follow"),
            texts.subList(texts.indexOf(topTracks), texts.indexOf("Artists you follow") + 1),
        )
        // The YouTube song that Paper Boats resolves to; its artist and id are compared below.
        val match = runBlocking { YouTube.search("Bo Reyes Paper Boats").getOrThrow().single() }
        assertEquals("No artist named Dee Feat found", toastAfter { click("Dee Feat") })
        click("Bo Reyes")
        waitUntil { activity.navController.currentBackStackEntry?.destination?.route == "artist/{id}" }
        // Bo Reyes opens the YouTube artist of Paper Boats' match.
        assertEquals(match.artists.single().id, activity.navController.currentBackStackEntry!!.arguments!!.getString("id"))
        activity.navController.popBackStack()
        click("Paper Boats")
        // Clicking a top track plays its match.
        waitUntil { player.currentMediaItem?.mediaId == match.id && player.playWhenReady }

        flip("Spotify home only", spotifyHomeOnlyKey)
        // With "Spotify home only" on, the regular home's Pinned row is hidden.
        home("Pinned" to false, topTracks to true)
        flip("Spotify home only", spotifyHomeOnlyKey)
        home("Pinned" to true, topTracks to true)
        // Three ways to turn the Spotify home off: its own switch, the Spotify switch, and storing
        // "" as the token. After each one the top tracks must disappear, and setting the key and
        // signing in again brings them back.
        for (off in listOf({ flip("Use Spotify home", useSpotifyHomeKey) }, { flip("Enable Spotify", enableSpotifyKey) }, { setPrefs("") })) {
            off()
            home(topTracks to false)
            runBlocking { app.dataStore.edit { it[useSpotifyHomeKey] = true } }
            setPrefs("good-token")
            home(topTracks to true)
        }
    }

    @Test
    fun libraryShowsFoldersAndPlaylistsAsListAndGrid() {
        val activity = activity()
        activity.open("spotify")
        // Folder f1, Chill, holds pl2 and pl3, so the top level shows Chill, Morning and No Uri
        // List, and Chill shows "2 playlists".
        waitFor("Chill")
        listOf("2 playlists", "Morning", "No Uri List").forEach(::waitFor)
        click("Show as grid")
        listOf("Chill", "2 playlists", "Morning", "No Uri List").forEach(::waitFor)
        // The view model is fetched from the current back stack entry so its items' URIs can be
        // checked directly.
        val items = ViewModelProvider(activity.navController.currentBackStackEntry!!)[SpotifyViewModel::class.java].libraryItems.value
        // The folder's URI carries the server's user id, and pl4, served without a URI, still gets
        // one.
        assertEquals(listOf("spotify:user:stub-user:folder:f1", "spotify:playlist:pl1", "spotify:playlist:pl4"), items.map { it.uri })
        // Opening Morning lists its tracks.
        click("Morning")
        waitFor("Nowhere Song")
    }

    @Test
    fun settingsSyncLikesAndTheTokenScreenSignsIn() {
        val activity = activity()
        activity.open("settings")
        click("Spotify")
        // The toast counts 2 of the three saved tracks; Nowhere Song has no file to match.
        assertEquals("Liked 2 songs from Spotify", toastAfter { click("Sync liked songs") })
        setPrefs("expired-token")
        // The server refuses expired-token, so the sync fails.
        assertEquals("Syncing liked songs failed", toastAfter { click("Sync liked songs") })

        click("Signed in to Spotify")
        // The field is found by its label; after this it is found again by its text, "wrong".
        type("Access token, or the address after signing in", "wrong")
        click("Sign in to Spotify")
        waitFor("Sign-in failed: Invalid access token")
        // A redirect address with the token in its fragment, from which the token is taken.
        type("wrong", "https://app.example/cb#access_token=good-token&token_type=Bearer")
        click("Sign in to Spotify")
        waitUntil { activity.navController.currentBackStackEntry?.destination?.route == "settings/spotify" }
        assertEquals("good-token", runBlocking { app.dataStore.data.first().get(spotifyAccessTokenKey) })
        activity.open("spotify")
        // Opened on top of the Spotify library, so Back returns there, while "Main screen" goes
        // home.
        activity.open("settings/spotify")
        click("Back")
        ShadowLooper.idleMainLooper()
        assertEquals("spotify", activity.navController.currentBackStackEntry?.destination?.route)
        activity.open("settings/spotify")
        click("Main screen")
        ShadowLooper.idleMainLooper()
        assertEquals("home", activity.navController.currentBackStackEntry?.destination?.route)
    }

    @Test
    fun recognitionRequestEncodesTheDocumentedKeys() {
        val request = ShazamRequestJson(
            ShazamRequestJson.Geolocation(10.0, 48.1, 11.5),
            ShazamRequestJson.Signature(3000, 1_700_000_000_000, "data:audio/vnd.shazam.sig;base64,AAAA"),
            1_700_000_000_100,
            "Europe/Berlin",
        )
        // Encoded and then parsed back, so key names can be compared, nested objects included.
        val json = Json.parseToJsonElement(Json.encodeToString(ShazamRequestJson.serializer(), request)).jsonObject
        assertEquals(setOf("geolocation", "signature", "timestamp", "timezone"), json.keys)
        assertEquals(setOf("altitude", "latitude", "longitude"), json["geolocation"]!!.jsonObject.keys)
        assertEquals(setOf("samplems", "timestamp", "uri"), json["signature"]!!.jsonObject.keys)
    }
}
