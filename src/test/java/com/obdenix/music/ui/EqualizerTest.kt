/*
 * Checks that the equalizer screen's ViewModel reads band center frequencies from the service's
 * Equalizer, clamps band levels and saves them as a named profile, and applies saved or flat
 * profiles straight to the device. It also checks that the active profile comes back after the app
 * restarts. A shadow replaces Robolectric's Equalizer so that levels have a real range and bands
 * have center frequencies. The device's levels are read back through the service's private
 * Equalizer field. The test waits on the ViewModel's StateFlows between steps because they update
 * asynchronously.
 */
package com.obdenix.music.ui

import android.media.audiofx.Equalizer
import androidx.lifecycle.ViewModelProvider
import com.obdenix.music.eq.EqualizerService
import com.obdenix.music.eq.data.EQProfile
import com.obdenix.music.playback.MusicService
import com.obdenix.music.playback.startApp
import com.obdenix.music.playback.stopApp
import com.obdenix.music.playback.waitUntil
import com.obdenix.music.ui.screens.equalizer.EQViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

/** Job 19: the equalizer screen's ViewModel applies profiles to the player's audio session. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EqualizerTest.DeviceEqualizer::class])
class EqualizerTest {
    /** A device's equalizer: Robolectric's own reports a level range of 0..0 mB and no band frequencies. */
    @Implements(Equalizer::class)
    class DeviceEqualizer : ShadowEqualizer() {
        /**
         * Answers the level range and center frequency queries and hands every other parameter to
         * Robolectric's shadow. The request's first int is the parameter id, and for a center
         * frequency its second int is the band index.
         */
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
            // Reads the request in native byte order through a duplicate, so the caller's buffer
            // position and order stay as they were.
            val key = parameter.duplicate().order(ByteOrder.nativeOrder())
            val value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
            when (key.getInt(0)) {
                // Two shorts, minimum then maximum, in millibels: -1500..1500 mB, that is ±15 dB.
                Equalizer.PARAM_LEVEL_RANGE -> value.putShort(-1500).putShort(1500)
                // Center frequency in milliHertz, four times higher for each band: band 0 gives
                // 60_000 mHz = 60 Hz, and band 2 gives 60_000 shl 4 = 960_000 mHz = 960 Hz. This
                // matches the 60..15360 Hz list asserted below.
                Equalizer.PARAM_CENTER_FREQ -> value.putInt(60_000 shl (2 * key.getInt(4)))
                else -> return super.getDefaultParameter(parameter)
            }
            // Rewound so the reader starts at the first value, not after the bytes just written.
            return Optional.of(value.rewind() as ByteBuffer)
        }
    }

    @After
    fun tearDown() = stopApp()

    /** The band levels of the service's equalizer, as the device holds them. */
    private fun levels(service: MusicService): List<Int> {
        // Reflection gets the private equalizer of the service's EqualizerService, so the levels
        // come from the device object and not from any state the ViewModel keeps.
        val equalizer = EqualizerService::class.java.getDeclaredField("equalizer")
            .apply { isAccessible = true }.get(service.equalizerService) as Equalizer
        // Five bands, matching the five center frequencies the shadow reports.
        return List(5) { equalizer.getBandLevel(it.toShort()).toInt() }
    }

    @Test
    fun viewModelAppliesProfilesThatTheServiceStartsWith() {
        val (service, activity) = startApp()
        val vm = ViewModelProvider(activity)[EQViewModel::class.java]
        waitUntil { vm.state.value != null }
        assertEquals(listOf(60, 240, 960, 3840, 15360), vm.state.value!!.centerFrequenciesHz)
        vm.setBandLevel(0, 600)
        vm.setBandLevel(4, -9000) // below the device's range: held at its floor
        vm.saveProfile("Bass")
        waitUntil { vm.activeProfileName.value == "Bass" && vm.profiles.value.size == 1 }
        // A profile with no band levels sets every band to 0. The levels reach the device at once,
        // before the active name catches up asynchronously.
        vm.applyProfile(EQProfile("Flat", emptyList()))
        assertEquals(listOf(0, 0, 0, 0, 0), levels(service))
        waitUntil { vm.activeProfileName.value == "Flat" }
        vm.applyProfile(vm.profiles.value.single())
        // The -9000 was saved as the floor -1500, so reapplying Bass gives 600 on band 0 and -1500
        // on band 4.
        assertEquals(listOf(600, 0, 0, 0, -1500), levels(service))
        waitUntil { vm.activeProfileName.value == "Bass" }

        stopApp()
        // After a full stop and start, the new service puts the last active profile, Bass, back on
        // its own device once its state is ready.
        val restarted = startApp().first
        waitUntil { restarted.equalizerService.state.value != null }
        assertEquals(listOf(600, 0, 0, 0, -1500), levels(restarted))
    }
}
