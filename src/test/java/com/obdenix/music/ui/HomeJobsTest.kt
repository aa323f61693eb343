package com.obdenix.music.ui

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
import androidx.lifecycle.ViewModelProvider
import com.obdenix.music.MainActivity
import com.obdenix.music.R
import com.obdenix.music.constants.*
import com.obdenix.music.db.InternalDatabase
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.utils.dataStore
import com.obdenix.music.viewmodels.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneId
import kotlin.concurrent.thread

/** Jobs 9, 10, 22 and 24: Home, the settings screens, Wrapped and the time transfer dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val activity get() = rule.activity

    /** Waits for [condition], running what the app posted to the main thread meanwhile. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); condition() }

    private fun text(id: Int) = activity.getString(id)

    private fun edit(block: (MutablePreferences) -> Unit) = runBlocking { activity.dataStore.edit(block) }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { activity.dataStore.data.first()[key] }

    /** Writes through the app's own Room instance (off the main thread, as Room wants), so its flows see it. */
    private fun sql(vararg statements: Pair<String, Array<Any>>) {
        val db = MusicDatabase::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(activity.database) as InternalDatabase
        thread { db.runInTransaction { statements.forEach { (q, args) -> db.openHelper.writableDatabase.execSQL(q, args) } } }.join()
    }

    private fun openSettings(screen: Int) {
        rule.onNodeWithText(text(R.string.settings)).performClick()
        rule.onNodeWithText(text(screen)).performClick()
    }

    @Test
    fun homeShowsSpeedDialSpotifyFlagsAndTheWrappedCardRule() {
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        val insert = "INSERT INTO speed_dial_item (id, title, type, explicit, createDate) VALUES (?, ?, ?, ?, ?)"
        sql(insert to arrayOf("a", "Alpha", "SONG", 0, 1), insert to arrayOf("b", "Beta", "ALBUM", 0, 2))
        until { vm.speedDialIds.value == setOf("a", "b") }
        rule.onNodeWithText("Alpha").assertIsDisplayed()
        sql(insert to arrayOf("c", "Gamma", "ARTIST", 0, 3))
        until { vm.speedDialIds.value == setOf("a", "b", "c") }
        rule.onNodeWithText("Gamma").assertIsDisplayed()

        val on: (MutablePreferences) -> Unit = {
            it[enableSpotifyKey] = true; it[useSpotifyHomeKey] = true; it[spotifyHomeOnlyKey] = true; it[spotifyAccessTokenKey] = "token"
            it[wrappedSeenKey] = false; it[showWrappedCardKey] = true
        }
        edit(on)
        until { vm.spotifyHomeEnabled.value && vm.spotifyHomeOnlyEnabled.value }
        edit { it[spotifyHomeOnlyKey] = false }
        until { !vm.spotifyHomeOnlyEnabled.value }
        assertTrue(vm.spotifyHomeEnabled.value)
        val missing = listOf<(MutablePreferences) -> Unit>({ it.remove(enableSpotifyKey) }, { it[useSpotifyHomeKey] = false }, { it[spotifyAccessTokenKey] = "" })
        for (drop in missing) {
            edit { on(it); drop(it) }
            until { !vm.spotifyHomeEnabled.value && !vm.spotifyHomeOnlyEnabled.value }
            edit(on)
            until { vm.spotifyHomeEnabled.value && vm.spotifyHomeOnlyEnabled.value }
        }
        // Unseen and always-show, but past the card's cutoff (2026-02-01) it stays hidden.
        assertFalse(vm.wrappedCardVisible.value)
        rule.onNodeWithText(text(R.string.wrapped_card_title)).assertDoesNotExist()
    }

    @Test
    fun settingsAreSavedByNameReadBackAndUnknownNamesReadAsDefault() {
        val choices = listOf(
            Triple(R.string.appearance, gridItemSizeKey, "SMALL"), Triple(R.string.appearance, sliderStyleKey, "SLIM"),
            Triple(R.string.appearance, defaultOpenTabKey, "SETTINGS"), Triple(R.string.player, playerButtonsStyleKey, "SECONDARY"),
            Triple(R.string.player, miniPlayerBackgroundStyleKey, "BLUR"), Triple(R.string.player, playerBackgroundStyleKey, "GRADIENT"),
            Triple(R.string.lyrics, lyricsAnimationStyleKey, "GLOW"),
        )
        for ((screen, key, name) in choices) {
            openSettings(screen)
            rule.onNodeWithText(name).performScrollTo().performClick()
            until { stored(key) == name }
        }
        for ((screen, _, name) in choices) {
            openSettings(screen)
            rule.onNodeWithText(name).performScrollTo().assertIsSelected()
        }
        edit { prefs -> choices.forEach { prefs[it.second] = "NOPE" } }
        val defaults = mapOf(R.string.appearance to listOf("BIG", "DEFAULT", "HOME"), R.string.player to listOf("DEFAULT"), R.string.lyrics to listOf("NONE"))
        for ((screen, names) in defaults) {
            openSettings(screen)
            // the screen reads the stored names from the DataStore, off the main thread
            names.forEach { name -> until { runCatching { rule.onAllNodesWithText(name).assertAll(isSelected()) }.isSuccess } }
            names.forEach { name -> assertTrue(rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty()) }
        }
    }

    @Test
    fun wrappedShowsMinutesThenTheTopListsOfItsYear() {
        fun at(year: Int) = LocalDate.of(year, 6, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val min = 60_000L
        sql(
            "INSERT INTO song (id, title, duration, liked, totalPlayTime) VALUES (?, ?, 0, 0, 0), (?, ?, 0, 0, 0), (?, ?, 0, 0, 0)" to arrayOf("s1", "One", "s2", "Two", "s3", "Three"),
            "INSERT INTO artist (id, name, lastUpdateTime) VALUES (?, ?, 0), (?, ?, 0)" to arrayOf("a", "Ann", "b", "Bob"),
            "INSERT INTO song_artist_map (songId, artistId, position) VALUES (?, ?, 0), (?, ?, 0), (?, ?, 0)" to arrayOf("s1", "a", "s2", "b", "s3", "a"),
            "INSERT INTO event (songId, timestamp, playTime) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?), (?, ?, ?), (?, ?, ?)" to arrayOf(
                "s1", at(2025), 10 * min, "s1", at(2025), 10 * min, "s2", at(2025), 30 * min, "s3", at(2025), 15 * min,
                "s3", at(2026), 100 * min, // another year: not counted
            ),
        )
        rule.runOnUiThread { activity.navController.navigate("wrapped") }
        rule.onNodeWithText(text(R.string.wrapped_intro_button)).performClick()
        val tease = activity.getString(R.string.wrapped_tease_few, 65L)
        until { rule.onAllNodesWithText(tease).fetchSemanticsNodes().isNotEmpty() }
        rule.mainClock.autoAdvance = false
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText(tease).assertIsDisplayed()
        rule.mainClock.advanceTimeBy(3_500)
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("Ann").assertIsDisplayed()
        rule.onNodeWithText(text(R.string.wrapped_top_artist_title)).assertIsDisplayed()
        rule.onRoot().performClick()
        rule.onNodeWithText("Two").assertIsDisplayed()
        rule.onNodeWithText("Bob").assertIsDisplayed()
        rule.onRoot().performClick()
        listOf("1. Ann", "2. Bob").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onRoot().performClick()
        listOf("1. Two", "2. One", "3. Three").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        assertEquals(true, runBlocking { activity.dataStore.data.first()[wrappedSeenKey] })
    }

    @Test
    fun timeTransferConvertsTimestampsAndMilliseconds() {
        openSettings(R.string.lyrics)
        rule.onNodeWithText(text(R.string.time_transfer_title)).performClick()
        mapOf("1:02.5" to "62500 ms", "62500" to "01:02.50", "1:75" to text(R.string.time_transfer_invalid)).forEach { (input, output) ->
            rule.onNode(hasSetTextAction()).performTextReplacement(input)
            rule.onNodeWithText(text(R.string.time_transfer_convert)).performClick()
            rule.onNodeWithText(output).assertIsDisplayed()
        }
    }
}
