/*
 * Holds the composable lambdas for the artist items screen: loading placeholders, list and grid
 * shimmer items, and menu and back icons. Each lambda is built once, when the object first
 * initializes, and its getter returns that same instance on every call. The shimmer lambdas wrap
 * placeholder lambdas from this object. So the list shimmer draws three list placeholders, and the
 * grid shimmer draws one full-width grid placeholder.
 */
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

object ComposableSingletonsArtistItemsScreen {
    /**
     * Draws eight list placeholders, stacked in the column that calls it.
     */
    private val loadingPlaceholders: @Composable ColumnScope.() -> Unit = {
        repeat(8) {
            ListItemPlaceHolder()
        }
    }
    fun getLoadingPlaceholders(): @Composable ColumnScope.() -> Unit {
        return loadingPlaceholders
    }

    /**
     * A null content description marks the icon as decorative for accessibility.
     */
    private val songMenuIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.more_vert), null) }
    fun getSongMenuIcon(): @Composable () -> Unit {
        return songMenuIcon
    }

    /**
     * The body reads threeListPlaceholders only when it runs, so its being declared further down does
     * no harm.
     */
    private val shimmerListItem: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(
            content = threeListPlaceholders
        )
    }
    fun getShimmerListItem(): @Composable LazyItemScope.() -> Unit {
        return shimmerListItem
    }

    private val gridPlaceholder: @Composable ColumnScope.() -> Unit = {
        GridItemPlaceHolder(
            fillMaxWidth = true
        )
    }
    fun getGridPlaceholder(): @Composable ColumnScope.() -> Unit {
        return gridPlaceholder
    }

    /**
     * animateItem lets the grid animate this placeholder as items appear, move or leave.
     */
    private val shimmerGridItem: @Composable LazyGridItemScope.() -> Unit = {
        ShimmerHost(
            content = gridPlaceholder,
            modifier = Modifier.animateItem()
        )
    }
    fun getShimmerGridItem(): @Composable LazyGridItemScope.() -> Unit {
        return shimmerGridItem
    }

    private val threeListPlaceholders: @Composable ColumnScope.() -> Unit = {
        var index = 0
        while (index < 3) {
            index += 1
            ListItemPlaceHolder()
        }
    }
    fun getThreeListPlaceholders(): @Composable ColumnScope.() -> Unit {
        return threeListPlaceholders
    }

    private val backIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_back), null) }
    fun getBackIcon(): @Composable () -> Unit {
        return backIcon
    }
}
