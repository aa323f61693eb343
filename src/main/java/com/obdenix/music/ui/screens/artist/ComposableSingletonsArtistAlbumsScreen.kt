package com.obdenix.music.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.obdenix.music.R

/**
 * Each getter hands back one stored lambda, so every call returns the same instance; the back icon
 * has no description.
 */
object `ComposableSingletons$ArtistAlbumsScreenKt` {
    private val `lambda$263324921`: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun `getLambda$_263324921$app`(): @Composable () -> Unit {
        return `lambda$263324921`
    }
}
