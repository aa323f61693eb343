package com.obdenix.music.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.obdenix.music.R

/**
 * Both the back and more icons are single stored lambdas. Their null descriptions keep them out of
 * accessibility output.
 */
object `ComposableSingletons$ArtistSongsScreenKt` {
    private val `lambda$2002008381`: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun `getLambda$_2002008381$app`(): @Composable () -> Unit {
        return `lambda$2002008381`
    }

    private val `lambda$913587669`: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun `getLambda$_913587669$app`(): @Composable () -> Unit {
        return `lambda$913587669`
    }
}
