/*
 * Connects the equalizer screen to the live equalizer and to stored profiles. The profile list and
 * the active name come from the repository, and band state comes from the service. Changes reach
 * the service at once, while repository writes run in viewModelScope coroutines.
 */
package com.obdenix.music.ui.screens.equalizer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.eq.EqualizerService
import com.obdenix.music.eq.data.EQProfile
import com.obdenix.music.eq.data.EQProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class EQViewModel @Inject constructor(
    val eqProfileRepository: EQProfileRepository,
    val equalizerService: EqualizerService,
) : ViewModel() {
    /**
     * Eager sharing starts collecting at construction; until the repository emits, the list is
     * empty and the active name is null.
     */
    val profiles: StateFlow<List<EQProfile>> =
        eqProfileRepository.profiles.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val activeProfileName: StateFlow<String?> =
        eqProfileRepository.activeProfileName.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val state = equalizerService.state

    /** Applies [profile] to the playing session and keeps it as the one the service starts with. */
    fun applyProfile(profile: EQProfile) {
        // The effect changes synchronously, but the active mark is written afterwards, so the
        // highlight can lag briefly.
        equalizerService.applyProfile(profile)
        viewModelScope.launch { eqProfileRepository.setActiveProfile(profile.name) }
    }

    fun setBandLevel(band: Int, level: Int) = equalizerService.setBandLevel(band, level)

    /** Saves the current band levels under [name] and makes that profile the active one. */
    fun saveProfile(name: String) {
        // Levels are snapshotted before launching; with no session there is nothing to save and
        // the call returns silently.
        val levels = state.value?.bandLevels ?: return
        viewModelScope.launch {
            eqProfileRepository.saveProfile(EQProfile(name, levels))
            // Runs after the save in the same coroutine, so the name becomes active only once the
            // profile is stored.
            eqProfileRepository.setActiveProfile(name)
        }
    }

    fun deleteProfile(name: String) {
        viewModelScope.launch { eqProfileRepository.deleteProfile(name) }
    }
}
