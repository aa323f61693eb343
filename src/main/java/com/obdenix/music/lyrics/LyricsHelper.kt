/*
 * Holds the injected application context and network connectivity observer as public properties
 * and has no methods.
 */
package com.obdenix.music.lyrics

import android.content.Context
import com.obdenix.music.utils.NetworkConnectivityObserver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LyricsHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val networkConnectivity: NetworkConnectivityObserver,
)
