/*
 * Navigation tabs, each with a title and an icon resource. `route` is the lowercased entry name,
 * so `HOME` gives "home", and renaming an entry changes its route.
 */
package com.obdenix.music.ui.screens.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdenix.music.R

/** The app's navigation tabs; the chosen one under defaultOpenTabKey is where the app opens. */
enum class NavigationTab(@StringRes val title: Int, @DrawableRes val icon: Int) {
    HOME(R.string.home, R.drawable.home),
    LIBRARY(R.string.library, R.drawable.library),
    SETTINGS(R.string.settings, R.drawable.settings),
    ;

    val route: String get() = name.lowercase()
}
