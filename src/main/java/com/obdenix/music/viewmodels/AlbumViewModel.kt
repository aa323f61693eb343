/*
 * A view model without logic of its own that exposes the injected database and the navigation
 * arguments held in SavedStateHandle.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AlbumViewModel @Inject constructor(
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
