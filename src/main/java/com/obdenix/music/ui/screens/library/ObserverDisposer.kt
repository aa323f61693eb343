/*
 * Return value for a Compose DisposableEffect that removes a lifecycle observer from its owner's
 * lifecycle when the effect leaves composition.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
