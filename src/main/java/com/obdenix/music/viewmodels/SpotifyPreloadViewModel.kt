/*
 * Hands the music database to its screen through a Hilt ViewModel; it keeps no state.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.ViewModel
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpotifyPreloadViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel()
