/*
 * Wraps the backToMain navigation extension as a no-argument function object that holds a
 * NavController.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.navigation.NavController
import com.obdenix.music.ui.utils.backToMain

internal class BackToMainAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.backToMain()
    }
}
