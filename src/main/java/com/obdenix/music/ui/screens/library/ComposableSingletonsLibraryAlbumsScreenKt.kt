/*
 * Holds the albums screen's title text and search and close icons as composable lambdas that look
 * up their strings and drawables from resources each time they are composed.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obdenix.music.R

/**
 * Each lambda is one shared instance, so callers can pass it again without building a new one.
 */
internal object ComposableSingletonsLibraryAlbumsScreenKt {
  @JvmField
  internal val albumsTitle: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.albums)
      )
  }
  @JvmField
  internal val searchIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.search), contentDescription =
          stringResource(R.string.search))
  }
  @JvmField
  internal val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close), contentDescription = "")
  }
}
