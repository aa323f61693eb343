/*
 * The app's single activity. It binds to MusicService while visible, builds the Compose UI inside
 * ObdenixTheme, and hosts every navigation route. The injected database and the bound
 * PlayerConnection reach screens through composition locals. Because playerConnection is Compose
 * state, connecting or losing the service recomposes the mini player and the full player. The
 * bottom bar and the NavHost share one NavHostController, also kept in navController for code
 * outside composition. The start tab is read from settings synchronously, before setContent.
 */
package com.obdenix.music

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.obdenix.music.constants.defaultOpenTabKey
import com.obdenix.music.db.LocalDatabase
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.listentogether.ListenTogetherManager
import com.obdenix.music.playback.DownloadUtil
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.PlayerConnection
import com.obdenix.music.playback.SpotifyProfileCache
import com.obdenix.music.ui.screens.ExtractAndFetchTokenScreen
import com.obdenix.music.ui.screens.SpotifyLibraryScreen
import com.obdenix.music.ui.screens.settings.integrations.SpotifySettings
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.component.MenuState
import com.obdenix.music.ui.player.MiniPlayer
import com.obdenix.music.ui.player.Player
import com.obdenix.music.ui.screens.HomeScreen
import com.obdenix.music.ui.screens.equalizer.EqualizerScreen
import com.obdenix.music.ui.screens.library.libraryRoutes
import com.obdenix.music.ui.screens.listentogether.ListenTogetherScreen
import com.obdenix.music.ui.screens.artist.ArtistAlbumsScreen
import com.obdenix.music.ui.screens.artist.ArtistItemsScreen
import com.obdenix.music.ui.screens.artist.ArtistScreen
import com.obdenix.music.ui.screens.artist.ArtistSongsScreen
import com.obdenix.music.ui.screens.playlist.AutoPlaylistScreen
import com.obdenix.music.ui.screens.playlist.CachePlaylistScreen
import com.obdenix.music.ui.screens.playlist.TopPlaylistScreen
import com.obdenix.music.ui.screens.settings.AppearanceSettings
import com.obdenix.music.ui.screens.settings.LyricsSettings
import com.obdenix.music.ui.screens.settings.NavigationTab
import com.obdenix.music.ui.screens.settings.NavigationTabPreferenceCollector
import com.obdenix.music.ui.screens.settings.PlayerSettings
import com.obdenix.music.ui.screens.settings.SettingsScreen
import com.obdenix.music.ui.screens.settings.integrations.DiscordSettings
import com.obdenix.music.ui.screens.settings.integrations.QobuzSettings
import com.obdenix.music.ui.screens.settings.preferenceFlow
import com.obdenix.music.ui.screens.wrapped.WrappedScreen
import com.obdenix.music.ui.screens.wrapped.localWrappedManager
import com.obdenix.music.ui.theme.ObdenixTheme
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@AndroidEntryPoint
@OptIn(ExperimentalMaterial3Api::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Set by injection before onCreate's body runs, so onCreate can use database immediately.
     */
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var downloadUtil: DownloadUtil

    @Inject
    lateinit var syncUtils: SyncUtils

    @Inject
    lateinit var listenTogetherManager: ListenTogetherManager

    /** The app's navigation, set when the content is first composed. */
    lateinit var navController: NavHostController

    /** Set while MusicService is bound; the screens reach it through [LocalPlayerConnection]. */
    var playerConnection by mutableStateOf<PlayerConnection?>(null)
        /**
         * Only this activity writes it, through serviceConnection.
         */
        private set

    /**
     * Turns bind callbacks into playerConnection state.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type yields null, which leaves the UI without a player instead
            // of failing on the cast.
            playerConnection = (service as? MusicService.MusicBinder)?.let(::PlayerConnection)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The old connection is disposed before it is dropped. onStop also calls this method
            // directly.
            playerConnection?.dispose()
            playerConnection = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on Dispatchers.Default, off the main thread, and is cancelled along with the
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Default) { SpotifyProfileCache.refreshWhenSignedIn(applicationContext, database) }
        // The tab the app opens on, as chosen in the appearance settings
        val startTab = runBlocking {
            // runBlocking holds the main thread until the first stored value arrives, so the
            // NavHost below starts on the chosen tab instead of switching after the first frame.
            // NavigationTab.HOME is passed to the collector as the fallback.
            preferenceFlow { NavigationTabPreferenceCollector<Preferences>(it, defaultOpenTabKey, NavigationTab.HOME) }.first() as NavigationTab
        }
        setContent {
            ObdenixTheme {
                // The remembered controller is copied into the activity field so code outside
                // Compose can navigate. That field stays unset until this first composition runs.
                val navController = rememberNavController().also { this@MainActivity.navController = it }
                val menuState = remember { MenuState() }
                // Scoped to the activity, so HomeScreen and the wrappedManager local share one
                // instance that survives rotation.
                val homeViewModel: HomeViewModel = hiltViewModel()
                // Observed as state, so the bottom bar's selection follows every navigation.
                val backStackEntry by navController.currentBackStackEntryAsState()
                // rememberSaveable keeps the full player open across configuration changes and
                // saved-state restores.
                var playerExpanded by rememberSaveable { mutableStateOf(false) }
                // playerConnection is read here, so a service connect or disconnect updates
                // LocalPlayerConnection for every screen below.
                CompositionLocalProvider(
                    LocalMenuState provides menuState,
                    LocalDatabase provides database,
                    LocalPlayerConnection provides playerConnection,
                    localWrappedManager provides homeViewModel.wrappedManager,
                ) {
                    Scaffold(
                        bottomBar = {
                            Column {
                                // The mini player shows only while the service is bound. Tapping
                                // it sets playerExpanded, which opens the full player drawn
                                // further down.
                                playerConnection?.let { MiniPlayer(it.player, onClick = { playerExpanded = true }) }
                                NavigationBar {
                                    // One bar item per NavigationTab, in enum order.
                                    NavigationTab.entries.forEach { tab ->
                                        NavigationBarItem(
                                            selected = backStackEntry?.destination?.route?.substringBefore('/') == tab.route,
                                            onClick = {
                                                navController.navigate(tab.route) {
                                                    // Popping back to the start destination keeps the
                                                    // back stack from growing as the user switches tabs.
                                                    // launchSingleTop stops a re-tap on the current tab
                                                    // from stacking a duplicate.
                                                    popUpTo(navController.graph.findStartDestination().id)
                                                    launchSingleTop = true
                                                }
                                            },
                                            icon = { Icon(painterResource(tab.icon), contentDescription = null) },
                                            label = { Text(stringResource(tab.title)) },
                                        )
                                    }
                                }
                            }
                        },
                    ) { padding ->
                        NavHost(
                            navController = navController,
                            startDestination = startTab.route,
                            modifier = Modifier.padding(padding),
                        ) {
                            // HomeScreen gets the activity-level homeViewModel, not a new one
                            // scoped to this back-stack entry.
                            composable("home") { HomeScreen(homeViewModel, navController) }
                            composable("settings") { SettingsScreen(navController) }
                            composable("settings/appearance") { AppearanceSettings() }
                            composable("settings/player") { PlayerSettings() }
                            composable("settings/lyrics") { LyricsSettings() }
                            composable("wrapped") { WrappedScreen() }
                            libraryRoutes(navController)
                            composable("listen_together") { ListenTogetherScreen() }
                            composable("cache_playlist") { CachePlaylistScreen(navController) }
                            // top is declared as an Int argument, unlike the untyped id of the
                            // artist routes, which arrives as a string.
                            composable("top_playlist/{top}", listOf(navArgument("top") { type = NavType.IntType })) { TopPlaylistScreen(navController) }
                            composable("auto_playlist/uploaded") { AutoPlaylistScreen(navController) }
                            composable("artist/{id}") { ArtistScreen(navController) }
                            composable("artist/{id}/songs") { ArtistSongsScreen(navController) }
                            composable("artist/{id}/albums") { ArtistAlbumsScreen(navController) }
                            composable("artist/{id}/items") { ArtistItemsScreen(navController) }
                            // A hiltViewModel() called inside a destination is scoped to that
                            // back-stack entry, so the view model is cleared when the route is
                            // popped. The same holds for the equalizer route.
                            composable("spotify") { SpotifyLibraryScreen(navController, hiltViewModel()) }
                            composable("settings/spotify") { SpotifySettings(navController, database) }
                            composable("settings/spotify/token") { ExtractAndFetchTokenScreen(navController) }
                            composable("equalizer") { EqualizerScreen(hiltViewModel()) }
                            composable("settings/qobuz") { QobuzSettings(navController) }
                            composable("settings/discord") { DiscordSettings() }
                        }
                    }
                    // The full player is drawn over the Scaffold only while it is expanded and the
                    // service is bound. If the connection drops, it disappears even though
                    // playerExpanded is still true.
                    playerConnection?.takeIf { playerExpanded }?.let {
                        // The trailing lambda collapses the player before navigating to the
                        // equalizer, so the new screen is not left hidden beneath the overlay.
                        Player(it.player, database, onCollapse = { playerExpanded = false }) {
                            playerExpanded = false
                            navController.navigate("equalizer")
                        }
                    }
                    // Any screen can open a bottom-sheet menu through LocalMenuState. Dismissing
                    // the sheet calls MenuState.dismiss.
                    if (menuState.isVisible) {
                        ModalBottomSheet(onDismissRequest = menuState::dismiss) { menuState.content(this) }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding in onStart and unbinding in onStop ties the connection to visibility.
        // BIND_AUTO_CREATE creates MusicService if it is not already running.
        bindService(Intent(this, MusicService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // unbindService does not deliver onServiceDisconnected, so the callback is called by hand
        // to dispose the connection and clear the state.
        unbindService(serviceConnection)
        serviceConnection.onServiceDisconnected(null)
        super.onStop()
    }
}
