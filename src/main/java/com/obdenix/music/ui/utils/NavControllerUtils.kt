/*
 * A NavController extension for returning to the graph's start destination.
 */
package com.obdenix.music.ui.utils

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/** Goes back to the app's start screen, closing every screen opened above it. */
fun NavController.backToMain() {
    // With inclusive = false, everything above the start destination is popped but the start
    // destination itself stays.
    popBackStack(graph.findStartDestination().id, inclusive = false)
}
