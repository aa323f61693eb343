/*
 * Navigates up through the NavController and returns whether navigation actually happened.
 */
package com.obdenix.music.ui.screens

import androidx.navigation.NavController

internal fun extractAndFetchTokenNavigateUp(
    navController: NavController
): Boolean {
    return navController.navigateUp()
}
