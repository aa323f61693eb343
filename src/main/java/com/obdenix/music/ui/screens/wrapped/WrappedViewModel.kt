/*
 * Runs the Wrapped manager's preparation once per view model, so recomposition or a repeated
 * effect does not compute it again. markSeen runs only after prepare has returned, so if prepare
 * throws, Wrapped is not marked seen.
 */
package com.obdenix.music.ui.screens.wrapped

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WrappedViewModel @Inject constructor() : ViewModel() {
    private var prepared = false

    /** Computes [manager]'s figures once for this screen and marks Wrapped as seen. */
    fun prepare(manager: WrappedManager) {
        // The flag is set before the launch, so a second call made while the first is still
        // running also returns here.
        if (prepared) return
        prepared = true
        viewModelScope.launch {
            manager.prepare()
            manager.markSeen()
        }
    }
}
