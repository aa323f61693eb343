/*
 * Refreshes Qobuz backend health as a suspend function object and stores the checkAll results in
 * Compose state.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.compose.runtime.MutableState
import com.obdenix.music.qobuz.QobuzBackendHealthChecker

internal class QobuzHealthRefresh(
    private val results: MutableState<List<QobuzBackendHealthChecker.Result>>,
    private val loading: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        results.value = QobuzBackendHealthChecker.checkAll()
        // Runs only after the results are stored; if checkAll throws, the loading flag keeps its
        // current value.
        loading.value = false
    }
}
