/*
 * Wraps NavController.navigateUp as a no-argument function object; the Boolean it returns is
 * discarded.
 */
package com.obdenix.music.ui.screens.settings.integrations

import androidx.navigation.NavController

internal class NavigateUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
