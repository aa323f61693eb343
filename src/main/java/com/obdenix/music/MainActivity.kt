package com.obdenix.music

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.listentogether.ListenTogetherManager
import com.obdenix.music.playback.DownloadUtil
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.component.MenuState
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.PlayerConnection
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

    /** Set while MusicService is bound; the screens reach it through [LocalPlayerConnection]. */
    var playerConnection by mutableStateOf<PlayerConnection?>(null)
        private set

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            playerConnection = (service as? MusicService.MusicBinder)?.let(::PlayerConnection)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playerConnection?.dispose()
            playerConnection = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ObdenixTheme { CompositionLocalProvider(LocalPlayerConnection provides playerConnection) {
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
                        }
                    }
                    if (menuState.isVisible) {
                        ModalBottomSheet(onDismissRequest = menuState::dismiss) { menuState.content(this) }
                    }
                }
            } }
        }
    }

    override fun onStart() {
        super.onStart()
        bindService(Intent(this, MusicService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        unbindService(serviceConnection)
        serviceConnection.onServiceDisconnected(null)
        super.onStop()
    }
}
