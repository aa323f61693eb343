/*
 * Holds a fixed set of composable lambdas, each built once when the object is initialised and then
 * shared by every caller instead of being recreated on each composition. Three of them, scoped to
 * AnimatedVisibilityScope, draw a small round overlay with a white play icon. The rest, scoped to
 * RowScope, ignore their receiver and emit nothing. Each is wrapped by composableLambdaInstance
 * with its own integer key and cast to the Function3 shape a receiver composable is called with:
 * receiver, Composer and an Int of change flags.
 */
package com.obdenix.music.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obdenix.music.R

/**
 * As a Kotlin object, its fields are created once on first access, so every use site gets the same
 * lambda instance.
 */
object `ComposableSingletons$ItemsKt` {
    /**
     * The first argument is the key given to composableLambdaInstance, and each field passes a
     * different one, so keep keys unique when adding entries; false builds the lambda untracked.
     */
    internal val `lambda$162333319`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        162333319, false) @Composable { _: AnimatedVisibilityScope ->
        Box(modifier = Modifier.size(36.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            // The circle is 36dp across, and black at alpha 0.6 lets the content beneath show
            // through. With no size modifier, the icon keeps its intrinsic size and is centred by
            // contentAlignment. A null contentDescription leaves the icon with no spoken label.
            Icon(painterResource(R.drawable.play), contentDescription = null, tint = Color.White)
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>


    /**
     * Same overlay as the field above, but kept as a separate instance with its own key, so a
     * change to one leaves the other as it is.
     */
    internal val `lambda$1404438576`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        1404438576, false) @Composable { _: AnimatedVisibilityScope ->
        Box(modifier = Modifier.size(36.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            Icon(painterResource(R.drawable.play), contentDescription = null, tint = Color.White)
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>


    internal val `lambda$-1872021677`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        -1872021677, false) @Composable { _: AnimatedVisibilityScope ->
        Box(modifier = Modifier.size(36.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            // Unlike the two overlays above, this one fixes the icon at 20dp, leaving a dark ring
            // of (36 − 20) / 2 = 8dp on each side inside the circle.
            Icon(painterResource(R.drawable.play), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>


    /**
     * Passing this lambda as row content yields an empty slot; every RowScope field from here to
     * the end shares this body and differs only in key.
     */
    internal val `lambda$-862545305`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -862545305, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$2056917380`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        2056917380, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$-293272359`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -293272359, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$-1026381540`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1026381540, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$-127042684`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -127042684, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$1072399974`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1072399974, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$381021985`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        381021985, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$1633512845`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1633512845, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$139505329`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        139505329, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$1713319177`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1713319177, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$558171817`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        558171817, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$-1552589877`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1552589877, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$-933231693`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -933231693, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    internal val `lambda$2056500737`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        2056500737, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>


    /**
     * Last of the empty RowScope entries; a new entry needs a key not already used in this object.
     */
    internal val `lambda$25624799`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        25624799, false) @Composable { _: RowScope ->  } as Function3<RowScope, Composer, Int, Unit>
}
