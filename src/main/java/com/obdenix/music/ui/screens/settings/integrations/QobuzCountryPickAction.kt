/*
 * Applies a picked Qobuz country code to shared Compose state and closes the picker dialog, all as
 * one no-argument function.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.compose.runtime.MutableState

internal class QobuzCountryPickAction(
    private val code: String,
    private val qobuzCountry: MutableState<String>,
    private val showQobuzCountryDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        qobuzCountry.value = code
        showQobuzCountryDialog.value = false
    }
}
