package com.obdenix.music

import com.obdenix.innertube.YouTube
import com.obdenix.music.qobuz.QobuzBackends
import com.obdenix.music.utils.dataStore
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import java.io.File
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var applicationScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        QobuzBackends.dataStore = dataStore
        YouTube.mediaDir = File(filesDir, "youtube")
    }
}
