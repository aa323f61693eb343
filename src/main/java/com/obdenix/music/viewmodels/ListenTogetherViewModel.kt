/*
 * Hands the injected ListenTogetherManager to its screen through a Hilt ViewModel; it keeps no
 * state itself.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.ViewModel
import com.obdenix.music.listentogether.ListenTogetherManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ListenTogetherViewModel @Inject constructor(
    val manager: ListenTogetherManager,
) : ViewModel()
