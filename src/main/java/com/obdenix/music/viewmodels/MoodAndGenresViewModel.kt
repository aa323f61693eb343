/*
 * An empty Hilt ViewModel that takes no dependencies and holds nothing.
 */
package com.obdenix.music.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoodAndGenresViewModel @Inject constructor() : ViewModel()
