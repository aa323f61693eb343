package com.obdenix.music.ui.screens.equalizer

import androidx.lifecycle.ViewModel
import com.obdenix.music.eq.EqualizerService
import com.obdenix.music.eq.data.EQProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EQViewModel @Inject constructor(
    val eqProfileRepository: EQProfileRepository,
    val equalizerService: EqualizerService,
) : ViewModel()
