/*
 * Carries the SavedStateHandle with the route's arguments, the database and SyncUtils for its
 * screen; it keeps no state.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnlinePodcastViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel()
