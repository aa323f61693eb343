/*
 * Opens the Qobuz settings through MainActivity's menus with one running backend server and one
 * already closed, waits until the screen reports one backend healthy and one failed, then picks a
 * quality and a country and checks the saved preferences and the country summary.
 */
package com.obdenix.music.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import com.obdenix.music.MainActivity
import com.obdenix.music.R
import com.obdenix.music.constants.qobuzAudioQualityKey
import com.obdenix.music.constants.qobuzBackendUrlsKey
import com.obdenix.music.constants.qobuzCountryKey
import com.obdenix.music.utils.dataStore
import com.obdenix.stubs.QobuzBackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/** Job 11, Qobuz half: the settings screen lists the backends' health and saves quality and country. */
@RunWith(RobolectricTestRunner::class)
class QobuzSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Idles Robolectric's main looper before each check, so work posted to the main thread runs
     * while the wait polls for up to 30 seconds.
     */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); condition() }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsBackendHealthAndSavesQualityAndCountry() = QobuzBackendServer(emptyList()).use { up ->
        val down = QobuzBackendServer(emptyList()).apply { close() }.baseUrl
        val dataStore = rule.activity.dataStore
        runBlocking { dataStore.edit { it[qobuzBackendUrlsKey] = "${up.baseUrl}, $down" } }
        rule.onNodeWithText(rule.activity.getString(R.string.settings)).performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.qobuz_settings)).performClick()
        until { shown(down) }
        until { shown("OK ·") && shown("Failed:") }
        rule.onNodeWithText(up.baseUrl).assertExists()

        rule.onNodeWithText("FLAC_24_96").performClick()
        // Country names come from Locale in the default locale rather than hard-coded text; JP
        // must be scrolled into view before it can be clicked.
        rule.onNodeWithText(Locale("", "US").displayCountry, substring = true).performClick()
        rule.onNodeWithText(Locale("", "JP").displayCountry).performScrollTo().performClick()
        until {
            // DataStore writes finish asynchronously, so the saved pair is polled rather than read
            // once.
            runBlocking { dataStore.data.first() }.let { it[qobuzAudioQualityKey] == "FLAC_24_96" && it[qobuzCountryKey] == "JP" }
        }
        until { shown(rule.activity.getString(R.string.qobuz_country) + ": " + Locale("", "JP").displayCountry) }
    }
}
