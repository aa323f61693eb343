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

/**
 * Each getter returns one stored lambda, so callers get the same instance every time. Icons with a
 * null description are skipped by accessibility services.
 */
object `ComposableSingletons$ArtistScreenKt` {
    private val `lambda$1221544444`: @Composable () -> Unit = { Icon(painterResource(R.drawable.link), null) }
    fun `getLambda$_1221544444$app`(): @Composable () -> Unit {
        return `lambda$1221544444`
    }

    /**
     * A 20dp radio icon, an 8dp gap, then a 14sp label. The icon has no description, so the label
     * text is what accessibility reads.
     */
    private val `lambda$1773566418`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.radio),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.radio), fontSize = 14.sp)
    }
    fun `getLambda$_1773566418$app`(): @Composable RowScope.() -> Unit {
        return `lambda$1773566418`
    }

    private val `lambda$1844632301`: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun `getLambda$_1844632301$app`(): @Composable () -> Unit {
        return `lambda$1844632301`
    }

    private val `lambda$27455767`: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun `getLambda$27455767$app`(): @Composable () -> Unit {
        return `lambda$27455767`
    }

    private val `lambda$592492216`: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun `getLambda$592492216$app`(): @Composable () -> Unit {
        return `lambda$592492216`
    }

    /**
     * This description is a fixed English string, not a resource, so unlike R.string.radio it is
     * never translated.
     */
    private val `lambda$796694260`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = "Play All",
            modifier = Modifier.size(32.dp)
        )
    }
    fun `getLambda$796694260$app`(): @Composable () -> Unit {
        return `lambda$796694260`
    }

    /**
     * onPrimary is the scheme's colour for content drawn on primary, so this icon expects a
     * primary-coloured container.
     */
    private val `lambda$842142357`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.shuffle),
            contentDescription = "Shuffle",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
    fun `getLambda$_842142357$app`(): @Composable () -> Unit {
        return `lambda$842142357`
    }

    /**
     * This is the same play icon as lambda$796694260, but at the icon's default size.
     */
    private val `lambda$948408580`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = "Play All"
        )
    }
    fun `getLambda$_948408580$app`(): @Composable () -> Unit {
        return `lambda$948408580`
    }
}
