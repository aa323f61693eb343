package com.obdenix.music

import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var applicationScope: CoroutineScope
}
