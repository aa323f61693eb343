package com.obdenix.music.eq

import android.media.audiofx.Equalizer
import com.obdenix.music.eq.data.EQProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** What the equalizer on the player's audio session offers, and its band levels now. */
data class EqualizerState(
    val centerFrequenciesHz: List<Int>,
    val levelRange: IntRange,
    val bandLevels: List<Int>,
)

/** Runs an [Equalizer] on the player's audio session and applies profiles to it. */
@Singleton
class EqualizerService @Inject constructor() {
    private var equalizer: Equalizer? = null
    private val _state = MutableStateFlow<EqualizerState?>(null)

    /** Null while no audio session is attached. */
    val state: StateFlow<EqualizerState?> = _state

    /** Attaches to the player's audio session (replacing any earlier one) and applies [profile]. */
    fun attach(audioSessionId: Int, profile: EQProfile?) {
        release()
        val eq = Equalizer(0, audioSessionId)
        eq.enabled = true
        equalizer = eq
        profile?.let(::applyProfile) ?: publish(eq)
    }

    /** Sets each band to the profile's level, held within the device's range; extra levels are ignored. */
    fun applyProfile(profile: EQProfile) {
        val eq = equalizer ?: return
        val (min, max) = eq.bandLevelRange.map { it.toInt() }
        profile.bandLevels.take(eq.numberOfBands.toInt()).forEachIndexed { band, level ->
            eq.setBandLevel(band.toShort(), level.coerceIn(min, max).toShort())
        }
        publish(eq)
    }

    fun setBandLevel(band: Int, level: Int) {
        val current = _state.value ?: return
        applyProfile(EQProfile("", current.bandLevels.toMutableList().also { it[band] = level }))
    }

    fun release() {
        equalizer?.release()
        equalizer = null
        _state.value = null
    }

    private fun publish(eq: Equalizer) {
        val bands = 0 until eq.numberOfBands
        val (min, max) = eq.bandLevelRange.map { it.toInt() }
        _state.value = EqualizerState(
            bands.map { eq.getCenterFreq(it.toShort()) / 1000 },
            min..max,
            bands.map { eq.getBandLevel(it.toShort()).toInt() },
        )
    }
}
