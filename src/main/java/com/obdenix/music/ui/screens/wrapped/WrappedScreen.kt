/*
 * Shows the six Wrapped pages in a full-screen black horizontal pager, with figures from the
 * manager that localWrappedManager provides. The screen starts the view model's one-time
 * preparation and collects the manager's data flow. It passes each page only the part that page
 * shows. Until the data arrives it is null, so the pages get null or empty lists. Every way
 * forward calls the same next lambda, which animates to the page after the current one.
 */
package com.obdenix.music.ui.screens.wrapped

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.obdenix.music.ui.screens.wrapped.pages.WrappedIntro
import com.obdenix.music.ui.screens.wrapped.pages.WrappedMinutesTease
import com.obdenix.music.ui.screens.wrapped.pages.WrappedTop5ArtistsScreen
import com.obdenix.music.ui.screens.wrapped.pages.WrappedTop5SongsScreen
import com.obdenix.music.ui.screens.wrapped.pages.WrappedTopArtistScreen
import com.obdenix.music.ui.screens.wrapped.pages.WrappedTopSongScreen
import kotlinx.coroutines.launch

/** The Wrapped pager: a tap (or the intro's button, or the tease's timer) moves to the next page. */
@Composable
fun WrappedScreen(viewModel: WrappedViewModel = hiltViewModel()) {
    val manager = localWrappedManager.current
    // Keyed on the manager, so the effect runs again only if a different manager is provided, and
    // WrappedViewModel ignores repeat calls anyway.
    LaunchedEffect(manager) { viewModel.prepare(manager) }
    val data by manager.data.collectAsState()
    // The count must match the when below: pages 0 to 4 are named, and every other index, here
    // only 5, falls to the top-five songs page.
    val pagerState = rememberPagerState { 6 }
    val scope = rememberCoroutineScope()
    // Launched in the composition's scope, so a scroll still running is cancelled when the screen
    // leaves the composition.
    val next: () -> Unit = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
    HorizontalPager(
        pagerState,
        Modifier.fillMaxSize().background(Color.Black).clickable(interactionSource = null, indication = null, onClick = next),
    ) { page ->
        when (page) {
            0 -> WrappedIntro(onNext = next)
            // data?.messagePair is null until the data arrives, so isDataReady is passed on its
            // own to let the page tell loading from ready.
            1 -> WrappedMinutesTease(data?.messagePair, onNavigateForward = next, isDataReady = data != null)
            2 -> WrappedTopArtistScreen(data?.topArtists?.firstOrNull())
            3 -> WrappedTopSongScreen(data?.topSongs?.firstOrNull())
            4 -> WrappedTop5ArtistsScreen(data?.topArtists.orEmpty())
            else -> WrappedTop5SongsScreen(data?.topSongs.orEmpty())
        }
    }
}
