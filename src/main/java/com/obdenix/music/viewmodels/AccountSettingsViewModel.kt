/*
 * A view model with no state of its own that only exposes the shared SyncUtils to its screen.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.ViewModel
import com.obdenix.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    val syncUtils: SyncUtils,
) : ViewModel()
