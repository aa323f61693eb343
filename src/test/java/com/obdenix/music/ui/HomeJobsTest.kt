/*
 * Drives the real MainActivity under Robolectric through Compose semantics to check Home's speed
 * dial and Spotify flags, the settings screens, the Wrapped story and the time transfer dialog.
 * Tests seed state in two ways: settings go through the app's Preferences DataStore, and rows go
 * through the app's own Room instance as raw SQL on a worker thread, so the app's flows observe
 * both. Both writes reach the UI asynchronously, so every check polls with until, which idles the
 * main looper between polls. The DataStore is cleared after each test because it outlives the
 * activity.
 */
package com.obdenix.music.ui

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.assertAll
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.obdenix.music.MainActivity
import com.obdenix.music.R
import com.obdenix.music.constants.*
import com.obdenix.music.db.InternalDatabase
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.app
import com.obdenix.music.playback.openRowMenu
import com.obdenix.music.playback.wav
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.HomeViewModel
import com.obdenix.innertube.YouTube
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlin.concurrent.thread

/** Jobs 9, 10, 22 and 24: Home, the settings screens, Wrapped and the time transfer dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Launches MainActivity for each test and gives access to its Compose tree, its clock and its
     * activity scenario.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val activity get() = rule.activity

    /** Waits for [condition], running what the app posted to the main thread meanwhile. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); condition() }

    private fun text(id: Int) = activity.getString(id)

    /**
     * Blocks until the DataStore write has committed. The UI may still pick the value up later,
     * which is why checks after an edit poll.
     */
    private fun edit(block: (MutablePreferences) -> Unit) = runBlocking { activity.dataStore.edit(block) }

    /**
     * The current stored value of a string setting, or null when it is unset.
     */
    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { activity.dataStore.data.first()[key] }

    /** Writes through the app's own Room instance (off the main thread, as Room wants), so its flows see it. */
    private fun sql(vararg statements: Pair<String, Array<Any>>) {
        // MusicDatabase wraps the Room database in a private delegate field. Reflection reaches it
        // so the statements go through the same instance whose invalidation tracking drives the
        // app's flows.
        val db = MusicDatabase::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(activity.database) as InternalDatabase
        // All statements run in one transaction, and join makes the rows exist before the test
        // moves on.
        thread { db.runInTransaction { statements.forEach { (q, args) -> db.openHelper.writableDatabase.execSQL(q, args) } } }.join()
    }

    // The DataStore outlives the test's app: clear it, so the next test starts with no settings
    @After
    fun clearSettings() {
        edit { it.clear() }
    }

    /**
     * Opens the settings entry from the current screen, then the sub-screen titled [screen].
     */
    private fun openSettings(screen: Int) {
        rule.onNodeWithText(text(R.string.settings)).performClick()
        rule.onNodeWithText(text(screen)).performClick()
    }

    @Test
    fun homeShowsSpeedDialSpotifyFlagsAndTheWrappedCardRule() {
        // Taken from the activity's ViewModelStore, so this is the instance the Home screen draws
        // from.
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Each speed dial row is an id, a title, a type name, an explicit flag and a createDate.
        val insert = "INSERT INTO speed_dial_item (id, title, type, explicit, createDate) VALUES (?, ?, ?, ?, ?)"
        sql(insert to arrayOf("a", "Alpha", "SONG", 0, 1), insert to arrayOf("b", "Beta", "ALBUM", 0, 2))
        until { vm.speedDialIds.value == setOf("a", "b") }
        rule.onNodeWithText("Alpha").assertIsDisplayed()
        // A row added after the first load must show too, so the ViewModel has to follow the table
        // rather than read it once.
        sql(insert to arrayOf("c", "Gamma", "ARTIST", 0, 3))
        until { vm.speedDialIds.value == setOf("a", "b", "c") }
        rule.onNodeWithText("Gamma").assertIsDisplayed()

        // Everything both Spotify Home flags need: Spotify enabled, Spotify Home on, Home-only on
        // and a non-empty token. It also marks the Wrapped card as unseen and always shown.
        val on: (MutablePreferences) -> Unit = {
            it[enableSpotifyKey] = true; it[useSpotifyHomeKey] = true; it[spotifyHomeOnlyKey] = true; it[spotifyAccessTokenKey] = "token"
            it[wrappedSeenKey] = false; it[showWrappedCardKey] = true
        }
        edit(on)
        until { vm.spotifyHomeEnabled.value && vm.spotifyHomeOnlyEnabled.value }
        // Turning off Home-only clears only that flag, and Spotify Home stays on.
        edit { it[spotifyHomeOnlyKey] = false }
        until { !vm.spotifyHomeOnlyEnabled.value }
        assertTrue(vm.spotifyHomeEnabled.value)
        // Each lambda drops one requirement: the enable key removed, Spotify Home off, or an empty
        // token.
        val missing = listOf<(MutablePreferences) -> Unit>({ it.remove(enableSpotifyKey) }, { it[useSpotifyHomeKey] = false }, { it[spotifyAccessTokenKey] = "" })
        for (drop in missing) {
            // Applies the full set and drops one requirement in the same edit, so each requirement
            // alone turns both flags off. Reapplying the full set turns them back on before the
            // next case.
            edit { on(it); drop(it) }
            until { !vm.spotifyHomeEnabled.value && !vm.spotifyHomeOnlyEnabled.value }
            edit(on)
            until { vm.spotifyHomeEnabled.value && vm.spotifyHomeOnlyEnabled.value }
        }
        // Unseen and always-show, but past the card's cutoff (2026-02-01) it stays hidden.
        assertFalse(vm.wrappedCardVisible.value)
        // Checks the drawn screen as well as the ViewModel flag.
        rule.onNodeWithText(text(R.string.wrapped_card_title)).assertDoesNotExist()
    }

    @Test
    fun songsAndArtistsPinnedFromTheirMenusShowOnHomeAndPlayOrOpen() {
        // Writes three WAV files named "Artist - Title" under filesDir/youtube. The code below
        // takes one song per title from the empty-query search, each with a single artist.
        listOf("Ana Lune - Blue Hour", "Bo Reyes - Paper Boats", "Cy Gray - Nowhere Song").forEach { wav(File(app.filesDir, "youtube/$it.wav")) }
        val songs = runBlocking { YouTube.search("").getOrThrow() }.associateBy { it.title }
        runBlocking {
            songs.values.forEachIndexed { i, song ->
                val artist = song.artists.single()
                // inLibrary grows with the index, so each song gets a distinct library time.
                activity.database.upsert(SongEntity(song.id, song.title, 1, inLibrary = i + 1L))
                activity.database.insert(ArtistEntity(artist.id!!, artist.name))
                activity.database.insert(SongArtistMap(song.id, artist.id!!, 0))
            }
        }
        // The service is created directly and registered as the binder for its component, so the
        // activity's bind reaches this instance.
        val service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(Intent(app, MusicService::class.java)))
        try {
            // Going back to CREATED and then to RESUMED makes the activity bind again, now to the
            // registered service. playerConnection is set once that bind completes.
            rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED) // binds again
            until { activity.playerConnection != null }
            // Opens the menu of a row of a library screen, picks [choice] there and goes back Home
            fun fromMenu(screen: Int, row: String, choice: Int) {
                rule.onNodeWithText(text(R.string.library)).performClick()
                rule.onNodeWithText(text(screen)).performClick()
                // Waits until the row has been loaded from the database before opening its menu.
                until { rule.onAllNodesWithText(row).fetchSemanticsNodes().isNotEmpty() }
                rule.openRowMenu(row)
                rule.onNodeWithText(text(choice)).performClick()
                rule.onNodeWithText(text(R.string.home)).performClick()
            }
            // Pins Blue Hour, then Paper Boats, then the artist Cy Gray, so Cy Gray is the newest
            // pin.
            fromMenu(R.string.songs, "Blue Hour", R.string.speed_dial_pin)
            fromMenu(R.string.songs, "Paper Boats", R.string.speed_dial_pin)
            fromMenu(R.string.artists, "Cy Gray", R.string.speed_dial_pin)
            until { rule.onAllNodesWithText("Cy Gray").fetchSemanticsNodes().isNotEmpty() }
            // Top edges in pin order from newest to oldest. The list equals its ascending sort
            // only when Cy Gray is drawn highest and Blue Hour lowest.
            val tops = listOf("Cy Gray", "Paper Boats", "Blue Hour").map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
            assertEquals(tops.sorted(), tops) // newest first

            rule.onNodeWithText("Cy Gray").performClick()
            // An artist pin opens the artist route with the artist's id as its argument.
            until { activity.navController.currentDestination?.route == "artist/{id}" }
            assertEquals(songs["Nowhere Song"]!!.artists.single().id, activity.navController.currentBackStackEntry!!.arguments!!.getString("id"))
            rule.onNodeWithText(text(R.string.home)).performClick()
            // After two unpins only Paper Boats is left, and clicking a song pin plays it.
            fromMenu(R.string.songs, "Blue Hour", R.string.speed_dial_unpin)
            fromMenu(R.string.artists, "Cy Gray", R.string.speed_dial_unpin)
            until { rule.onAllNodesWithText("Blue Hour").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Cy Gray").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Paper Boats").performClick()
            val player = activity.playerConnection!!.player
            // Playback has started once the pinned song is the current item and playWhenReady is
            // set.
            until { player.currentMediaItem?.mediaId == songs["Paper Boats"]!!.id && player.playWhenReady }
        } finally {
            service.destroy() // its media session id is process-wide
        }
    }

    @Test
    fun settingsAreSavedByNameReadBackAndUnknownNamesReadAsDefault() {
        // Each triple is a settings screen, the DataStore key one of its options writes, and that
        // option's label, which is also the name stored.
        val choices = listOf(
            Triple(R.string.appearance, gridItemSizeKey, "SMALL"), Triple(R.string.appearance, sliderStyleKey, "SLIM"),
            Triple(R.string.appearance, defaultOpenTabKey, "SETTINGS"), Triple(R.string.player, playerButtonsStyleKey, "SECONDARY"),
            Triple(R.string.player, miniPlayerBackgroundStyleKey, "BLUR"), Triple(R.string.player, playerBackgroundStyleKey, "GRADIENT"),
            Triple(R.string.lyrics, lyricsAnimationStyleKey, "GLOW"),
        )
        for ((screen, key, name) in choices) {
            openSettings(screen)
            // performScrollTo brings options below the fold into view before the click.
            rule.onNodeWithText(name).performScrollTo().performClick()
            until { stored(key) == name }
        }
        // On reopening each screen, the option saved earlier must show as selected, so the screens
        // read the stored names back.
        for ((screen, _, name) in choices) {
            openSettings(screen)
            // runCatching turns a failed assertion into a retry until the screen has loaded the
            // stored value.
            until { runCatching { rule.onNodeWithText(name).performScrollTo().assertIsSelected() }.isSuccess }
        }
        // An unknown name under every key. Each screen must then fall back to the default of each
        // setting.
        edit { prefs -> choices.forEach { prefs[it.second] = "NOPE" } }
        // The default labels per screen. The player screen's DEFAULT label stands for both of its
        // styles, so every node with that text must be selected.
        val defaults = mapOf(R.string.appearance to listOf("BIG", "DEFAULT", "HOME"), R.string.player to listOf("DEFAULT"), R.string.lyrics to listOf("NONE"))
        for ((screen, names) in defaults) {
            openSettings(screen)
            // the screen reads the stored names from the DataStore, off the main thread
            names.forEach { name -> until { runCatching { rule.onAllNodesWithText(name).assertAll(isSelected()) }.isSuccess } }
            // assertAll also passes on no nodes, so this checks that each default label is
            // actually present.
            names.forEach { name -> assertTrue(rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty()) }
        }
    }

    @Test
    fun wrappedShowsMinutesThenTheTopListsOfItsYear() {
        // Local midnight on 1 June of [year], safely inside that year whatever the time zone.
        fun at(year: Int) = LocalDate.of(year, 6, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val min = 60_000L
        // In 2025, One is played 20 min, Two 30 and Three 15, which is 65 minutes in all. Ann,
        // through One and Three, has 35 minutes and Bob has 30. The 2026 event is outside the year
        // shown.
        sql(
            "INSERT INTO song (id, title, duration, liked, totalPlayTime) VALUES (?, ?, 0, 0, 0), (?, ?, 0, 0, 0), (?, ?, 0, 0, 0)" to arrayOf("s1", "One", "s2", "Two", "s3", "Three"),
            "INSERT INTO artist (id, name, lastUpdateTime) VALUES (?, ?, 0), (?, ?, 0)" to arrayOf("a", "Ann", "b", "Bob"),
            "INSERT INTO song_artist_map (songId, artistId, position) VALUES (?, ?, 0), (?, ?, 0), (?, ?, 0)" to arrayOf("s1", "a", "s2", "b", "s3", "a"),
            "INSERT INTO event (songId, timestamp, playTime) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?), (?, ?, ?), (?, ?, ?)" to arrayOf(
                "s1", at(2025), 10 * min, "s1", at(2025), 10 * min, "s2", at(2025), 30 * min, "s3", at(2025), 15 * min,
                "s3", at(2026), 100 * min, // another year: not counted
            ),
        )
        // Navigation must run on the main thread.
        rule.runOnUiThread { activity.navController.navigate("wrapped") }
        rule.onNodeWithText(text(R.string.wrapped_intro_button)).performClick()
        // The tease text formatted with 65, the 2025 total in minutes.
        val tease = activity.getString(R.string.wrapped_tease_few, 65L)
        until { rule.onAllNodesWithText(tease).fetchSemanticsNodes().isNotEmpty() }
        // From here the clock is manual: after 1 s the tease still shows, and 3.5 s more moves the
        // story on to the top artist page.
        rule.mainClock.autoAdvance = false
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText(tease).assertIsDisplayed()
        rule.mainClock.advanceTimeBy(3_500)
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("Ann").assertIsDisplayed()
        rule.onNodeWithText(text(R.string.wrapped_top_artist_title)).assertIsDisplayed()
        // Each tap on the root moves to the next page: the top song with its artist, then the
        // artist ranking, then the song ranking.
        rule.onRoot().performClick()
        rule.onNodeWithText("Two").assertIsDisplayed()
        rule.onNodeWithText("Bob").assertIsDisplayed()
        rule.onRoot().performClick()
        // Ann with 35 minutes ranks above Bob with 30.
        listOf("1. Ann", "2. Bob").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onRoot().performClick()
        // Two with 30 minutes, then One with 20, then Three with 15.
        listOf("1. Two", "2. One", "3. Three").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        // Reaching the last page marks Wrapped as seen in the DataStore.
        assertEquals(true, runBlocking { activity.dataStore.data.first()[wrappedSeenKey] })
    }

    @Test
    fun timeTransferConvertsTimestampsAndMilliseconds() {
        openSettings(R.string.lyrics)
        rule.onNodeWithText(text(R.string.time_transfer_title)).performClick()
        // 1:02.5 is 62 s plus 500 ms, 62500 ms formats back as 01:02.50, and 1:75, with 75 in the
        // seconds place, gives the invalid message.
        mapOf("1:02.5" to "62500 ms", "62500" to "01:02.50", "1:75" to text(R.string.time_transfer_invalid)).forEach { (input, output) ->
            rule.onNode(hasSetTextAction()).performTextReplacement(input)
            rule.onNodeWithText(text(R.string.time_transfer_convert)).performClick()
            rule.onNodeWithText(output).assertIsDisplayed()
        }
    }
}
