/*
 * Drives MainActivity under Robolectric through the library's artists, albums, podcasts, songs,
 * mix and local files screens: sorting, filters, row menus, routes, downloads, the playing overlay
 * and the Spotify playlist sort. Rows are seeded as raw SQL through the app's own Room instance
 * and settings through its DataStore, and checks poll with until while idling the main looper.
 * Tests that play or download bind the activity to a MusicService created here and hand download
 * intents to an ExoDownloadService controller by hand. Both controllers are destroyed after each
 * test. Screen ViewModels are fetched from the library route's back stack entry, so assertions
 * read the same state the screen draws.
 */
package com.obdenix.music.ui

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import com.obdenix.music.MainActivity
import com.obdenix.music.R
import com.obdenix.music.constants.*
import com.obdenix.music.db.InternalDatabase
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.ExoDownloadService
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.allowDownloads
import com.obdenix.music.playback.app
import com.obdenix.music.playback.playedItems
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.playback.wav
import com.obdenix.music.ui.component.GridItem
import com.obdenix.music.ui.component.currentMediaId
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.*
import com.obdenix.spotify.models.SpotifyPlaylist
import com.obdenix.stubs.SpotifyWebApiServer
import com.obdenix.stubs.SpotifyWebApiServer.Playlist
import com.obdenix.stubs.SpotifyWebApiServer.Track
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

/** Jobs 5 to 8: the library's artists, albums, podcasts, songs, mix and local files screens; the playing song's overlay; 20's Spotify sort. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * Launches MainActivity for each test and gives access to its Compose tree and its activity
     * scenario.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val activity get() = rule.activity

    /**
     * Polls for up to 30 s, idling the main looper between polls so that work posted by the app
     * runs.
     */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); condition() }

    /**
     * Skips the node tagged miniPlayer, whose merged text can hold the same title as a row.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and !hasTestTag("miniPlayer")).performClick()

    /**
     * Any setting's current stored value, or null when it is unset.
     */
    private fun stored(key: Preferences.Key<*>) = runBlocking { activity.dataStore.data.first()[key] }

    private fun edit(block: (MutablePreferences) -> Unit) = runBlocking { activity.dataStore.edit(block) }

    /** Writes through the app's own Room instance, off the main thread, so its flows see it. */
    private fun sql(vararg statements: Pair<String, Array<Any?>>) {
        // Reflection reaches Room through MusicDatabase's private delegate, so writes go through
        // the instance whose invalidation tracking drives the app's flows.
        val db = MusicDatabase::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(activity.database) as InternalDatabase
        // One transaction on a worker thread. join waits, so the rows exist before the next step.
        thread { db.runInTransaction { statements.forEach { (q, args) -> db.openHelper.writableDatabase.execSQL(q, args) } } }.join()
    }

    /**
     * One song insert per row. Each row holds, in order, the id, title, totalPlayTime, inLibrary,
     * albumId, isEpisode, isDownloaded and localPath. duration is 10 and liked is 0 for every row.
     */
    private fun songs(vararg rows: Array<Any?>) = rows.map {
        "INSERT INTO song (id, title, duration, liked, totalPlayTime, inLibrary, albumId, isEpisode, isDownloaded, localPath) VALUES (?, ?, 10, 0, ?, ?, ?, ?, ?, ?)" to it
    }.toTypedArray()

    /**
     * Each artist row holds the id, name, bookmarkedAt, isLocal and spotifyId.
     */
    private fun artists(vararg rows: Array<Any?>) = rows.map {
        "INSERT INTO artist (id, name, lastUpdateTime, bookmarkedAt, isLocal, spotifyId) VALUES (?, ?, 0, ?, ?, ?)" to it
    }.toTypedArray()

    /**
     * Reads the arguments as songId, artistId pairs: links("s1", "a", "s2", "b") inserts s1 to a
     * and s2 to b, both at position 0.
     */
    private fun links(vararg pairs: String) = pairs.toList().chunked(2).map {
        "INSERT INTO song_artist_map (songId, artistId, position) VALUES (?, ?, 0)" to arrayOf<Any?>(it[0], it[1])
    }.toTypedArray()

    /** Opens the library tab and its [screen] chip; returns the screen's ViewModel, made for the library route. */
    private fun <T : ViewModel> openLibrary(screen: Int, viewModel: Class<T>): T {
        // The library tab first, then the screen's chip.
        click(activity.getString(R.string.library))
        click(activity.getString(screen))
        rule.waitForIdle()
        // Taken from the current back stack entry, so this is the instance scoped to the library
        // route that the screen itself uses.
        return ViewModelProvider(activity.navController.currentBackStackEntry!!)[viewModel]
    }

    /**
     * Waits for [route], checks its id argument and, when [title] is given, that the title shows.
     * It then pops back, so the next step starts from the screen that opened the route.
     */
    private fun assertRoute(route: String, id: String, title: String?) {
        until { activity.navController.currentDestination?.route == route }
        assertEquals(id, activity.navController.currentBackStackEntry!!.arguments!!.getString("id"))
        title?.let { rule.onAllNodesWithText(it).onFirst().assertIsDisplayed() }
        rule.runOnUiThread { activity.navController.popBackStack() }
    }

    /**
     * Waits until [text] shows, then matches the clickable sibling of that text in the unmerged
     * tree, which is the row's menu button.
     */
    private fun menuButtonOf(text: String) = until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.let {
        rule.onNode(hasClickAction() and hasAnySibling(hasText(text)), useUnmergedTree = true)
    }

    @Test
    fun artistsAreListedSortedFilteredAndOpenTheirMenuAndRoute() {
        // s1 has 100 ms of play and s2 has 500, and both are in the library, while s3 is not. Beta
        // is linked to s1, alpha to s1 and s2, and Gamma only to s3. Delta and Echo are
        // bookmarked, Echo is local, Foxtrot has a spotifyId, and Zed has no song.
        sql(
            *songs(arrayOf("s1", "One", 100, 1, null, 0, 0, null), arrayOf("s2", "Two", 500, 2, null, 0, 0, null), arrayOf("s3", "Three", 0, null, null, 0, 0, null)),
            *artists(
                arrayOf("UCb", "Beta", null, 0, null), arrayOf("a", "alpha", null, 0, null), arrayOf("c", "Gamma", 5, 0, null),
                arrayOf("UCd", "Delta", 6, 0, null), arrayOf("e", "Echo", 7, 1, null), arrayOf("f", "Foxtrot", null, 0, "sp1"), arrayOf("z", "Zed", null, 0, null),
            ),
            *links("s1", "UCb", "s2", "a", "s1", "a", "s3", "c"),
        )
        val vm = openLibrary(R.string.artists, LibraryArtistsViewModel::class.java)
        fun names() = vm.allArtists.value.map { it.artist.name }
        // The default list holds only alpha and Beta, the artists linked to library songs.
        until { names() == listOf("alpha", "Beta") } // latest first
        until { runBlocking { activity.database.artist("z").first() } == null } // sync dropped the unused artist
        // The sort type button is labelled with the current type. Clicking it opens the menu, and
        // NAME is then picked from it.
        click("CREATE_DATE")
        click("NAME")
        // Sorting starts descending, so by name Beta comes before alpha. That order holds only
        // when case is ignored, because by character code 'B' sorts before 'a'.
        until { stored(artistSortTypeKey) == "NAME" && names() == listOf("Beta", "alpha") }
        click(activity.getString(R.string.sort_descending))
        // The toggle stores false and turns the list ascending.
        until { stored(artistSortDescendingKey) == false && names() == listOf("alpha", "Beta") }
        click("NAME")
        // Play time adds up each artist's songs: Beta has 100 ms from s1, alpha has 600 ms from s1
        // and s2.
        click("PLAY_TIME")
        until { names() == listOf("Beta", "alpha") } // 100 against 600 ms of play
        click(activity.getString(R.string.bookmarked))
        until { names() == listOf("Delta", "Echo") }
        click(activity.getString(R.string.spotify))
        // The Spotify filter shows only the artist with a spotifyId.
        until { names() == listOf("Foxtrot") }
        // The grid size button shows the current size, and clicking BIG switches to SMALL and
        // stores it.
        click("BIG")
        until { stored(gridItemSizeKey) == "SMALL" }
        rule.onNodeWithText("SMALL").assertIsDisplayed()
        // An unknown stored sort type reads back as CREATE_DATE.
        edit { it[artistSortTypeKey] = "NOPE" }
        until { vm.sortType.value == ArtistSortType.CREATE_DATE }

        // The first node labelled Library is the tab. Tapping it again brings back the list of
        // alpha and Beta, now in ascending create-date order.
        rule.onAllNodesWithText(activity.getString(R.string.library))[0].performClick()
        until { names() == listOf("Beta", "alpha") } // oldest first
        // Subscribing from the row menu closes the menu and sets alpha's bookmarkedAt.
        menuButtonOf("alpha").performClick()
        click(activity.getString(R.string.menu_subscribe))
        rule.onNodeWithText(activity.getString(R.string.menu_subscribe)).assertDoesNotExist()
        until { runBlocking { activity.database.artist("a").first()!!.bookmarkedAt } != null }
        // A long press on the row opens the same menu.
        rule.onNodeWithText("Beta").performTouchInput { longClick() }
        click(activity.getString(R.string.menu_subscribe))
        rule.onNodeWithText(activity.getString(R.string.menu_subscribe)).assertDoesNotExist()
        click("Beta")
        assertRoute("artist/{id}", "UCb", "Beta")
    }

    @Test
    fun albumsSyncWithTheLibraryAndSaveTheirSortAndGridSize() {
        // Each album row holds the id, title, year, songCount, inLibrary and bookmarkedAt. Zeta is
        // not in the library, but the library song s1 belongs to it. alpha is bookmarked. Stale is
        // in the library but has no library song.
        val album = "INSERT INTO album (id, title, year, songCount, duration, lastUpdateTime, inLibrary, bookmarkedAt) VALUES (?, ?, ?, ?, 0, 0, ?, ?)"
        sql(
            album to arrayOf("al1", "Zeta", 2001, 1, null, null), album to arrayOf("al2", "alpha", 1999, 9, null, 3L), album to arrayOf("al3", "Stale", 2000, 0, 5L, null),
            *songs(arrayOf("s1", "One", 0, 4L, "al1", 0, 0, null)),
        )
        val vm = openLibrary(R.string.albums, LibraryAlbumsViewModel::class.java)
        fun titles() = vm.allAlbums.value.map { it.title }
        until { titles() == listOf("Zeta", "alpha") } // synced: Zeta in, Stale out; latest first
        click("CREATE_DATE")
        click("NAME")
        // Name order ignores case and starts descending, so Zeta comes before alpha.
        until { stored(albumSortTypeKey) == "NAME" && titles() == listOf("Zeta", "alpha") }
        click(activity.getString(R.string.sort_descending))
        until { stored(albumSortDescendingKey) == false && titles() == listOf("alpha", "Zeta") }
        click("BIG")
        until { stored(gridItemSizeKey) == "SMALL" }
        rule.onNodeWithText("SMALL").assertIsDisplayed()
        // Unknown names under both keys read back as the defaults CREATE_DATE and BIG.
        edit { it[albumSortTypeKey] = "NOPE"; it[gridItemSizeKey] = "NOPE" }
        until { vm.sortType.value == AlbumSortType.CREATE_DATE }
        rule.onNodeWithText("BIG").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun podcastsListDownloadedEpisodesPlayThemAndOpenTheirMenusAndRoutes() {
        // Writes a WAV file for an episode id and returns its path, which becomes the episode's
        // localPath.
        val file = { id: String -> wav(File(app.filesDir, "$id.wav"), 5).path }
        // e1 to e3 are downloaded episodes with files. e4 is an episode that is not downloaded and
        // must not be listed. Only e1 is linked to the channel UCch, which the bookmarked podcast
        // p1 belongs to.
        sql(
            *songs(arrayOf("e1", "ébc", 0, null, null, 1, 1, file("e1")), arrayOf("e2", "Eaa", 0, null, null, 1, 1, file("e2")), arrayOf("e3", "ecc", 0, null, null, 1, 1, file("e3")), arrayOf("e4", "Not downloaded", 0, null, null, 1, 0, null)),
            *artists(arrayOf("UCch", "Channel", null, 0, null)),
            *links("e1", "UCch"),
            "INSERT INTO podcast (id, title, channelId, bookmarkedAt, lastUpdateTime) VALUES (?, ?, ?, ?, 0)" to arrayOf("p1", "Pod", "UCch", 1L),
        )
        // The service is created here and registered as the binder for its component, so the
        // activity's next bind reaches this instance.
        val service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(Intent(app, MusicService::class.java)))
        try {
            rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED) // binds again
            ShadowLooper.idleMainLooper()
            until { activity.playerConnection != null }
            val player = activity.playerConnection!!.player

            val vm = openLibrary(R.string.podcasts, LibraryPodcastsViewModel::class.java)
            // Downloaded episodes are ordered by title ignoring case and accents: Eaa, ébc, ecc
            // read as eaa, ebc, ecc.
            until { vm.downloadedEpisodes.value.map { it.song.title } == listOf("Eaa", "ébc", "ecc") }
            until { rule.onAllNodesWithText("Channel").fetchSemanticsNodes().size == 2 } // the refresh subscribed the podcast's channel
            // A second bookmarked podcast on another channel. Its channel shows only after a pull
            // to refresh.
            sql(*artists(arrayOf("UCn", "Newer", null, 0, null)), "INSERT INTO podcast (id, title, channelId, bookmarkedAt, lastUpdateTime) VALUES (?, ?, ?, ?, 0)" to arrayOf("p2", "Pod 2", "UCn", 2L))
            until { rule.onAllNodesWithText("Pod 2").fetchSemanticsNodes().size == 1 }
            rule.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() } // pull to refresh
            until { rule.onAllNodesWithText("Newer").fetchSemanticsNodes().size == 1 }
            player.repeatMode = Player.REPEAT_MODE_ONE // the test clock plays an episode through at once: keep ébc current
            click("ébc")
            // Clicking an episode plays the downloaded list in its shown order, starting from e1,
            // the second item.
            until { player.isPlaying && player.currentMediaItem?.mediaId == "e1" }
            assertEquals(listOf("e2", "e1", "e3"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            // Tapping it again toggles only once the screen knows it is the current episode, as the mini player shows
            until { rule.onAllNodes(hasText("ébc") and hasAnyAncestor(hasTestTag("miniPlayer")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            click("ébc")
            // A second tap on the current episode pauses it.
            until { !player.playWhenReady }

            menuButtonOf("Eaa").performClick()
            click(activity.getString(R.string.menu_add_to_queue))
            // Add to queue appends Eaa, so the three queued items become four.
            until { player.mediaItemCount == 4 }
            rule.onNodeWithText(activity.getString(R.string.menu_add_to_queue)).assertDoesNotExist()
            click("Pod")
            // The podcast row opens online_podcast/{id} with the podcast's id.
            assertRoute("online_podcast/{id}", "p1", "Pod")
            rule.onAllNodesWithText("Channel")[0].performClick()
            assertRoute("artist/{id}", "UCch", "Channel")
            menuButtonOf("Pod").performClick()
            // Removing the podcast from the library drops it from the list.
            click(activity.getString(R.string.remove_from_library))
            until { rule.onAllNodesWithText("Pod").fetchSemanticsNodes().isEmpty() }
        } finally {
            service.destroy() // its media session id is process-wide
        }
    }

    @Test
    fun songsMixAndLocalFilesOpenTheirMenusAndRoutes() {
        // One library song linked to the artist Ann.
        sql(*songs(arrayOf("s1", "One", 0, 1L, null, 0, 0, null)), *artists(arrayOf("a", "Ann", null, 0, null)), *links("s1", "a"))
        openLibrary(R.string.songs, LibrarySongsViewModel::class.java)
        menuButtonOf("One").performClick()
        // View artist opens Ann's route with her id a.
        click(activity.getString(R.string.menu_view_artist))
        assertRoute("artist/{id}", "a", "Ann")

        val mix = openLibrary(R.string.mix, LibraryMixViewModel::class.java)
        // The mix lists local items by id: the artist a and the song s1.
        until { mix.localItems.value.map { it.id } == listOf("a", "s1") }
        // Spotify playlists are set straight on the ViewModel's flow, so the row appears without
        // any Spotify calls.
        mix.spotifyPlaylists.value = listOf(SpotifyPlaylist("pl1", "Road"))
        rule.onNodeWithText("Road").performTouchInput { longClick() }
        click(activity.getString(R.string.share))
        rule.onNodeWithText(activity.getString(R.string.share)).assertDoesNotExist()
        // Share starts a chooser intent, which Robolectric's shadow records instead of starting an
        // activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        click("Road")
        // The Spotify playlist route carries the id pl1. Its title is not checked.
        assertRoute("spotify_playlist/{id}", "pl1", null)
        click(activity.getString(R.string.cached_playlist))
        until { activity.navController.currentDestination?.route == "cache_playlist" }
        rule.runOnUiThread { activity.navController.popBackStack() }

        // The local files screen shows the grant permission entry and its empty text when no files
        // are listed.
        openLibrary(R.string.local_files, LocalFilesViewModel::class.java)
        rule.onNodeWithText(activity.getString(R.string.grant_permission)).assertIsDisplayed()
        rule.onNodeWithText(activity.getString(R.string.local_files_empty)).assertIsDisplayed()
    }

    /**
     * Kept across a test so that stopServices destroys whatever a test started, even when the test
     * fails.
     */
    private var music: ServiceController<MusicService>? = null
    private var downloads: ServiceController<ExoDownloadService>? = null

    @After
    fun stopServices() {
        downloads?.destroy()
        music?.destroy() // its media session id is process-wide
    }

    /** Starts MusicService, which downloads resolve songs through, and binds the activity to it again. */
    private fun startMusicService() {
        allowDownloads()
        // Created here and registered as the binder for its component. The resume that follows
        // makes the activity bind to it.
        music = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), music!!.get().onBind(Intent(app, MusicService::class.java)))
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        until { activity.playerConnection != null }
    }

    /** The menu button in the row of [title], among rows that are siblings. */
    private fun rowMenuButton(title: String) = menuButtonOf(title).let {
        // The title's bounds let the matcher keep only the button whose center lies vertically
        // within that row when several rows have sibling buttons.
        val text = rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        rule.onNode(hasClickAction() and hasAnySibling(hasText(title)) and SemanticsMatcher("in the row") { it.boundsInRoot.center.y in text.top..text.bottom }, useUnmergedTree = true)
    }

    /** Picks [choice] in [title]'s menu and hands the intent it sent to ExoDownloadService, as the host does. */
    private fun download(title: String, choice: Int = R.string.download) {
        rowMenuButton(title).performClick()
        click(activity.getString(choice))
        // Drains the services the app started until one aimed at ExoDownloadService. first throws
        // if the sequence ends at null without one.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == ExoDownloadService::class.java.name }
        // One controller serves every download: it is created on the first call and receives each
        // later intent on the same instance.
        downloads = (downloads ?: Robolectric.buildService(ExoDownloadService::class.java).create()).withIntent(intent).startCommand(0, 0)
    }

    @Test
    fun songsDownloadFromTheirMenuAndPlayFromTheDownloadCacheWithTheirFilesGone() {
        // Two local songs whose WAV files are their localPath.
        val files = listOf("s1", "s2").map { wav(File(app.filesDir, "$it.wav")) }
        sql(*songs(arrayOf("s1", "One", 0, 1L, null, 0, 0, files[0].path), arrayOf("s2", "Two", 0, 2L, null, 0, 0, files[1].path)))
        startMusicService()
        val vm = openLibrary(R.string.songs, LibrarySongsViewModel::class.java)
        download("One")
        download("Two")
        // Both rows are marked as downloaded, in list order.
        until { vm.allSongs.value.map { it.song.isDownloaded } == listOf(true, true) }
        // The cache holds each file's full length under the song id, which is the file name
        // without its extension.
        assertEquals(listOf(true, true), files.map { activity.downloadUtil.downloadCache.isCached(it.nameWithoutExtension, 0, it.length()) })
        // With the source files deleted, the download cache is the only place the player can read
        // from.
        files.forEach(File::delete)
        val player = activity.playerConnection!!.player
        val played = player.playedItems()
        // Plays the list in its shown order, s2 then s1, the latest added first.
        activity.playerConnection!!.playQueue(ListQueue(items = vm.allSongs.value.map { it.toMediaItem() }))
        waitUntil { player.playbackState == Player.STATE_ENDED } // an unreadable item would stop it with an error
        // The first item played and the one current at the end together show that both items were
        // read.
        assertEquals(listOf("s2", "s1"), listOf(played.first(), player.currentMediaItem!!.mediaId))
    }

    @Test
    fun episodesDownloadedAreListedByTitleAndRemovingOneTakesItOffTheListAndOutOfTheCache() {
        val file = { id: String -> wav(File(app.filesDir, "$id.wav")).path }
        // Three episodes that are not downloaded yet. The downloads start from the songs screen.
        sql(*songs(arrayOf("e1", "beta", 0, 1L, null, 1, 0, file("e1")), arrayOf("e2", "Alpha", 0, 2L, null, 1, 0, file("e2")), arrayOf("e3", "Gamma", 0, 3L, null, 1, 0, file("e3"))))
        startMusicService()
        openLibrary(R.string.songs, LibrarySongsViewModel::class.java)
        download("beta")
        download("Alpha")
        val vm = openLibrary(R.string.podcasts, LibraryPodcastsViewModel::class.java)
        // Only the two downloaded episodes are listed, by title ignoring case: Alpha before beta.
        until { vm.downloadedEpisodes.value.map { it.song.title } == listOf("Alpha", "beta") }
        // Remove download reaches the service as an intent, handed over like a download.
        download("Alpha", R.string.remove_download)
        until { vm.downloadedEpisodes.value.map { it.song.title } == listOf("beta") }
        rule.onNodeWithText("Alpha").assertDoesNotExist()
        val cache = activity.downloadUtil.downloadCache
        // e2, which is Alpha, has left the cache, and e1, which is beta, remains.
        assertEquals(listOf(false, true), listOf("e2", "e1").map { cache.isCached(it, 0, 1) })
    }

    @Test
    fun aDownloadWhoseSourceCannotBeReadFailsAndLeavesTheSongNotDownloaded() {
        // The localPath names a file that is never written.
        sql(*songs(arrayOf("s1", "Gone", 0, 1L, null, 0, 0, File(app.filesDir, "gone.wav").path)))
        startMusicService()
        openLibrary(R.string.songs, LibrarySongsViewModel::class.java)
        download("Gone")
        val manager = activity.downloadUtil.downloadManager
        until { manager.downloadIndex.getDownload("s1")?.state == Download.STATE_FAILED } // after its retries
        Thread.sleep(500) // the song's row is written after the failure is told
        // Neither the song's row nor the cache shows a download.
        assertEquals(listOf(false, false), listOf(runBlocking { activity.database.getSongById("s1")!!.song.isDownloaded }, activity.downloadUtil.downloadCache.isCached("s1", 0, 1)))
    }

    @Test
    fun thePlayingSongShowsThePlayOverlayOnItsRowAndCell() {
        val file = { id: String -> wav(File(app.filesDir, "$id.wav"), 5).path }
        sql(*songs(arrayOf("s1", "One", 0, 1L, null, 0, 0, file("s1")), arrayOf("s2", "Two", 0, 2L, null, 0, 0, file("s2"))))
        startMusicService()
        val player = activity.playerConnection!!.player
        // For each overlay shown, the song title nearest to it
        fun playing() = rule.onAllNodes(hasTestTag("playing"), useUnmergedTree = true).fetchSemanticsNodes().map { overlay ->
            listOf("One", "Two").minBy { title ->
                (rule.onNode(hasText(title) and !hasTestTag("miniPlayer")).fetchSemanticsNode().boundsInRoot.center - overlay.boundsInRoot.center).getDistance()
            }
        }
        openLibrary(R.string.songs, LibrarySongsViewModel::class.java)
        // The rows' menu buttons, Two's first (the latest added)
        val menus = menuButtonOf("Two").let { rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Two")), useUnmergedTree = true) }
        assertEquals(emptyList<String>(), playing())
        // Play next on One while nothing plays makes One current, so its row shows the overlay.
        menus[1].performClick()
        click(activity.getString(R.string.menu_play_next))
        until { playing() == listOf("One") }
        // Play next on Two queues it after One, giving two items.
        menus[0].performClick()
        click(activity.getString(R.string.menu_play_next))
        until { player.mediaItemCount == 2 }
        // Moving on to Two moves the overlay to Two's row.
        rule.runOnUiThread { player.seekToNextMediaItem() }
        until { playing() == listOf("Two") }

        // A grid of the same songs, over the same player
        rule.runOnUiThread {
            // Replaces the activity's content with a two-column grid of GridItems, each marked
            // active by currentMediaId under the same player connection, so the cell overlay is
            // checked as well as the row.
            activity.setContent {
                CompositionLocalProvider(LocalPlayerConnection provides activity.playerConnection) {
                    LazyVerticalGrid(GridCells.Fixed(2)) {
                        items(listOf("s1" to "One", "s2" to "Two")) { (id, title) ->
                            GridItem(title = { Text(title) }, subtitle = {}, thumbnailContent = {}, fillMaxWidth = true, isActive = id == currentMediaId())
                        }
                    }
                }
            }
        }
        until { playing() == listOf("Two") }
        // Moving back to One moves the overlay back.
        rule.runOnUiThread { player.seekToPreviousMediaItem() }
        until { playing() == listOf("One") }
    }

    /** Whether the sort menu's item [label] shows its radio icon checked: a dot filling the 24 dp icon, where the unchecked one fills its middle only. */
    private fun checked(label: String): Boolean {
        val node = rule.onNode(hasText(label) and hasClickAction()).fetchSemanticsNode()
        // Draws the whole window into a bitmap, which needs the native graphics mode the test
        // sets.
        val view = (node.root as View).rootView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val dp = view.resources.displayMetrics.density
        val box = node.boundsInRoot
        // The background is sampled 3 dp inside the item's right edge, beside the icon.
        val background = bitmap.getPixel((box.right - 3 * dp).toInt(), box.center.y.toInt())
        // Counts the pixels that differ from the background in a 24 dp square whose left edge is
        // 36 dp in from the item's right edge, centered on the row.
        val ink = (0 until (24 * dp).toInt()).sumOf { x ->
            (0 until (24 * dp).toInt()).count { y -> bitmap.getPixel((box.right - 36 * dp).toInt() + x, (box.center.y - 12 * dp).toInt() + y) != background }
        }
        // The threshold is 200 dp². At density 2 the square is 48 × 48 = 2304 pixels, and more
        // than 800 of them must be inked.
        return ink > 200 * dp * dp
    }

    @Test
    @Config(qualifiers = "h1000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSpotifyPlaylistFromTheLibraryListsItsTracksInTheChosenOrder() {
        // A local Spotify Web API server with artists a0 to a3, four tracks with their artists and
        // durations, and a playlist Four in the order t1 to t4. It is built with the token that
        // the settings below use.
        val server = SpotifyWebApiServer(
            SpotifyWebApiServer.Library(
                artists = listOf("Ana Lune", "Bo Reyes", "Cy Gray", "Dee Feat").mapIndexed { i, name -> SpotifyWebApiServer.Artist("a$i", name) },
                tracks = listOf(
                    Track("t1", "Paper Boats", listOf("a2", "a0"), "Tides", 3000),
                    Track("t2", "Blue Hour", listOf("a3"), "Dawn", 4000),
                    Track("t3", "nowhere Song", listOf("a0"), "Void", 2000),
                    Track("t4", "Dawn Chorus", listOf("a1"), "Dawn", 1000),
                ),
                playlists = listOf(Playlist("pl", "Four", mutableListOf("t1", "t2", "t3", "t4"))),
            ),
            "good-token",
        )
        try {
            // Points the app at the server with that token and turns Spotify on.
            edit { it[spotifyApiUrlKey] = server.baseUrl; it[spotifyAccessTokenKey] = "good-token"; it[enableSpotifyKey] = true }
            openLibrary(R.string.mix, LibraryMixViewModel::class.java)
            until { rule.onAllNodesWithText("Four").fetchSemanticsNodes().isNotEmpty() }
            click("Four")
            val titles = listOf("Paper Boats", "Blue Hour", "nowhere Song", "Dawn Chorus")
            // The titles shown on screen, ordered by their top edge.
            fun shown() = titles.filter { rule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() }
                .sortedBy { rule.onNode(hasText(it)).fetchSemanticsNode().boundsInRoot.top }
            until { shown() == titles }
            val labels = listOf("Custom order", "Title", "Artist", "Duration")
            var chosen = "Custom order"
            // The title order ignores case. The artist order follows each track's first artist.
            // The duration order is ascending: 1000, 2000, 3000, 4000. Custom order returns to the
            // playlist's order.
            listOf(
                "Title" to listOf("Blue Hour", "Dawn Chorus", "nowhere Song", "Paper Boats"),
                "Artist" to listOf("nowhere Song", "Dawn Chorus", "Paper Boats", "Blue Hour"), // Ana, Bo, Cy (then Ana), Dee
                "Duration" to listOf("Dawn Chorus", "nowhere Song", "Paper Boats", "Blue Hour"),
                "Custom order" to titles,
                null to titles,
            ).forEach { (label, order) ->
                click(activity.getString(R.string.sort_by))
                rule.waitForIdle()
                // Each time the menu opens, only the previous choice shows as checked. The final
                // null entry only opens the menu to check the last choice.
                assertEquals(listOf(chosen), labels.filter(::checked))
                if (label == null) return@forEach
                click(label)
                until { shown() == order }
                chosen = label
            }
        } finally {
            // Clears the server's URL and token so the next test doesn't reach a closed server.
            edit { it.clear() }
            server.close()
        }
    }
}
