/*
 * Drives an Android Equalizer on a player's audio session and publishes what it offers as a
 * StateFlow. attach releases any earlier equalizer, creates and enables a new one, then applies a
 * profile; applyProfile and setBandLevel act only while one is attached, and release returns the
 * state to null.
 */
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

    /** Attaches to the player's audio session (replacing any earlier one) and applies [profile], else all bands at 0. */
    fun attach(audioSessionId: Int, profile: EQProfile?) {
        release()
        val eq = Equalizer(0, audioSessionId)
        eq.enabled = true
        equalizer = eq
        applyProfile(profile ?: EQProfile("", emptyList()))
    }

    /**
     * Sets every band to the profile's level, held within the device's range: bands the profile
     * lacks go to 0, extra levels are ignored.
     */
    fun applyProfile(profile: EQProfile) {
        val eq = equalizer ?: return
        // bandLevelRange holds the device's lowest and highest level, destructured here as min and
        // max.
        val (min, max) = eq.bandLevelRange.map { it.toInt() }
        // Example: levels [-2000, 300, 900] on a five-band device with range -1500..1500 become
        // [-1500, 300, 900, 0, 0].
        val levels = List(eq.numberOfBands.toInt()) { band ->
            profile.bandLevels.getOrElse(band) { 0 }.coerceIn(min, max).also { eq.setBandLevel(band.toShort(), it.toShort()) }
        }
        // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz.
        _state.value = EqualizerState(levels.indices.map { eq.getCenterFreq(it.toShort()) / 1000 }, min..max, levels)
    }

    fun setBandLevel(band: Int, level: Int) {
        val current = _state.value ?: return
        // Rebuilds a full profile from the current levels with one band changed; band must lie
        // within the band count, or the list write throws.
        applyProfile(EQProfile("", current.bandLevels.toMutableList().also { it[band] = level }))
    }

    fun release() {
        equalizer?.release()
        equalizer = null
        _state.value = null
    }
}
