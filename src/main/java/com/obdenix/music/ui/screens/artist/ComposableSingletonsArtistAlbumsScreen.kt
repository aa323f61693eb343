/*
 * Holds one back-arrow icon lambda for the artist albums screen. It is built once with the object
 * and returned by its getter.
 */
package com.obdenix.music.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.obdenix.music.R

object ComposableSingletonsArtistAlbumsScreen {
    private val backIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun getBackIcon(): @Composable () -> Unit {
        return backIcon
    }
}
