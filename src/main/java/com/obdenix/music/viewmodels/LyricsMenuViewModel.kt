/*
 * Passes the lyrics helper, the database and the network connectivity observer to its screen,
 * holding no state of its own.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.ViewModel
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.lyrics.LyricsHelper
import com.obdenix.music.utils.NetworkConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LyricsMenuViewModel @Inject constructor(
    val lyricsHelper: LyricsHelper,
    val database: MusicDatabase,
    val networkConnectivity: NetworkConnectivityObserver,
) : ViewModel()
