/*
 * A view model with no logic that only carries the navigation arguments in its SavedStateHandle.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrowseViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
