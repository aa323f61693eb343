package com.obdenix.music.ui.screens.artist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.obdenix.music.R
import com.obdenix.music.ui.component.shimmer.GridItemPlaceHolder
import com.obdenix.music.ui.component.shimmer.ListItemPlaceHolder
import com.obdenix.music.ui.component.shimmer.ShimmerHost

object `ComposableSingletons$ArtistItemsScreenKt` {
    /**
     * Draws eight list placeholders in the column. This is more than the three drawn inside the
     * shimmer lambda below.
     */
    private val `lambda$1087693688`: @Composable ColumnScope.() -> Unit = {
        repeat(8) {
            ListItemPlaceHolder()
        }
    }
    fun `getLambda$_1087693688$app`(): @Composable ColumnScope.() -> Unit {
        return `lambda$1087693688`
    }

    private val `lambda$125701070`: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun `getLambda$_125701070$app`(): @Composable () -> Unit {
        return `lambda$125701070`
    }

    /**
     * The body reads lambda$868523985 only when it runs, so its being declared further down does
     * no harm.
     */
    private val `lambda$1544137819`: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(
            content = `lambda$868523985`
        )
    }
    fun `getLambda$_1544137819$app`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$1544137819`
    }

    private val `lambda$1591006011`: @Composable ColumnScope.() -> Unit = {
        GridItemPlaceHolder(
            fillMaxWidth = true
        )
    }
    fun `getLambda$_1591006011$app`(): @Composable ColumnScope.() -> Unit {
        return `lambda$1591006011`
    }

    /**
     * animateItem() needs the LazyGridItemScope receiver, which is why this lambda takes that
     * scope instead of ColumnScope.
     */
    private val `lambda$720092687`: @Composable LazyGridItemScope.() -> Unit = {
        ShimmerHost(
            content = `lambda$1591006011`,
            modifier = Modifier.animateItem()
        )
    }
    fun `getLambda$720092687$app`(): @Composable LazyGridItemScope.() -> Unit {
        return `lambda$720092687`
    }

    /**
     * The loop runs exactly three times (index 0, 1, 2) and stops when index reaches 3.
     */
    private val `lambda$868523985`: @Composable ColumnScope.() -> Unit = {
        var index = 0
        while (index < 3) {
            index += 1
            ListItemPlaceHolder()
        }
    }
    fun `getLambda$_868523985$app`(): @Composable ColumnScope.() -> Unit {
        return `lambda$868523985`
    }

    private val `lambda$1994861503`: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun `getLambda$1994861503$app`(): @Composable () -> Unit {
        return `lambda$1994861503`
    }
}
