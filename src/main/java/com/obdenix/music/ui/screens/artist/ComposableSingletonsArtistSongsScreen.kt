/*
 * Holds the back-arrow and more_vert icon lambdas for the artist songs screen. Each is built once
 * with the object and returned unchanged by its getter.
 */
package com.obdenix.music.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.obdenix.music.R

object ComposableSingletonsArtistSongsScreen {
    private val backIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun getBackIcon(): @Composable () -> Unit {
        return backIcon
    }

    private val songMenuIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun getSongMenuIcon(): @Composable () -> Unit {
        return songMenuIcon
    }
}
