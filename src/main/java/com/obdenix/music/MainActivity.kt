package com.obdenix.music

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.listentogether.ListenTogetherManager
import com.obdenix.music.playback.DownloadUtil
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.component.MenuState
import com.obdenix.music.ui.screens.equalizer.EqualizerScreen
import com.obdenix.music.ui.screens.settings.integrations.QobuzSettings
import com.obdenix.music.ui.theme.ObdenixTheme
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@OptIn(ExperimentalMaterial3Api::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var downloadUtil: DownloadUtil

    @Inject
    lateinit var syncUtils: SyncUtils

    @Inject
    lateinit var listenTogetherManager: ListenTogetherManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ObdenixTheme {
                val navController = rememberNavController()
                val menuState = remember { MenuState() }
                CompositionLocalProvider(LocalMenuState provides menuState) {
                    Scaffold { padding ->
                        NavHost(
                            navController = navController,
                            startDestination = "home",
                            modifier = Modifier.padding(padding),
                        ) {
                            composable("home") {
                                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
                                }
                            }
                            composable("equalizer") { EqualizerScreen(hiltViewModel()) }
                            composable("settings/qobuz") { QobuzSettings(navController) }
                        }
                    }
                    if (menuState.isVisible) {
                        ModalBottomSheet(onDismissRequest = menuState::dismiss) { menuState.content(this) }
                    }
                }
            }
        }
    }
}
