/*
 * Supplies the icon and button content lambdas for the artist screen: share, radio, menu, back,
 * play-all and shuffle. Each is a private value, made once when the object initializes and
 * returned by its getter. So every call gets the same lambda. The two play icons differ only in
 * size. The two more_vert icons are separate values with the same content.
 */
package com.obdenix.music.ui.screens.artist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obdenix.music.R

object ComposableSingletonsArtistScreen {
    /**
     * The link drawable serves as the share icon and has no content description.
     */
    private val shareIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.link), null) }
    fun getShareIcon(): @Composable () -> Unit {
        return shareIcon
    }

    /**
     * Lays out, in the calling row, a 20 dp radio icon, an 8 dp gap and the localized radio label
     * at 14 sp.
     */
    private val radioButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.radio),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.radio), fontSize = 14.sp)
    }
    fun getRadioButtonContent(): @Composable RowScope.() -> Unit {
        return radioButtonContent
    }

    private val songMenuIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun getSongMenuIcon(): @Composable () -> Unit {
        return songMenuIcon
    }

    private val backIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun getBackIcon(): @Composable () -> Unit {
        return backIcon
    }

    private val menuIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun getMenuIcon(): @Composable () -> Unit {
        return menuIcon
    }

    /**
     * Unlike the decorative icons, this one gives screen readers a fixed English description. It
     * is drawn at 32 dp.
     */
    private val playAllIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = "Play All",
            modifier = Modifier.size(32.dp)
        )
    }
    fun getPlayAllIcon(): @Composable () -> Unit {
        return playAllIcon
    }

    /**
     * The tint is read from the theme where the lambda is composed, so it follows the current
     * color scheme's onPrimary color.
     */
    private val shuffleIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.shuffle),
            contentDescription = "Shuffle",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
    fun getShuffleIcon(): @Composable () -> Unit {
        return shuffleIcon
    }

    /**
     * This is the same play icon as playAllIcon, but at the icon's default size.
     */
    private val songsPlayAllIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = "Play All"
        )
    }
    fun getSongsPlayAllIcon(): @Composable () -> Unit {
        return songsPlayAllIcon
    }
}
