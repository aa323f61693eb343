/*
 * Shows the podcast part of the library in one pull-to-refresh list. The list holds a filter chip,
 * saved podcasts, subscribed channels, and then a downloaded-episodes section that the chip can
 * hide. The view model supplies all three lists and is told to refresh on pull and whenever the
 * screen's lifecycle reaches resume. Tapping an episode hands it, the list and its index to a play
 * action that uses the player connection, and the current media metadata marks which episode is
 * playing. The sheet after the screen removes a podcast from the library or shares it.
 */
package com.obdenix.music.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.music.App
import com.obdenix.music.R
import com.obdenix.music.db.LocalDatabase
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.Artist
import com.obdenix.music.db.entities.PodcastEntity
import com.obdenix.music.models.MediaMetadata
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.menu.ArtistMenu
import com.obdenix.music.viewmodels.LibraryPodcastsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Saved podcasts and subscribed channels, then the downloaded episodes by title. Pull down (or come
 * back to the screen) to refresh; tap an episode to play the episodes from it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryPodcastsScreen(
    navController: NavController,
    viewModel: LibraryPodcastsViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val podcasts by viewModel.podcasts.collectAsState()
    val channels by viewModel.channels.collectAsState()
    // Kept as a State rather than delegated, so the holder itself can be passed to the play action
    // below.
    val downloadedEpisodes = viewModel.downloadedEpisodes.collectAsState()
    // Without a player, the screen collects a constant null flow, so no row is marked as playing.
    // Keyed on the connection, so a new connection swaps in its flow.
    val mediaMetadata = remember(playerConnection) { playerConnection?.mediaMetadata ?: MutableStateFlow<MediaMetadata?>(null) }.collectAsState()
    // Read during composition because stringResource can't be called inside click handlers. The
    // same text heads the section and is passed to the play action.
    val downloadedEpisodesStr = stringResource(R.string.downloaded_episodes)
    // Not saveable, so a refresh in progress is not restored after recreation.
    val isRefreshing = remember { mutableStateOf(false) }
    // Hides only the downloaded-episodes section; podcasts and channels always show.
    var podcastsOnly by rememberSaveable { mutableStateOf(false) }

    // Keyed on the lifecycle owner: a new owner disposes this effect and registers a fresh
    // observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) coroutineScope.launch { viewModel.refreshAll() }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returned as the effect's dispose result, which runs when the effect leaves composition
        // or its key changes.
        ObserverDisposer(lifecycleOwner, observer)
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            coroutineScope.launch { refreshPodcasts(viewModel, isRefreshing) }
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(Modifier.fillMaxSize()) {
            item(key = "filter") {
                FilterChip(
                    selected = podcastsOnly,
                    onClick = { podcastsOnly = !podcastsOnly },
                    label = LibraryPodcastsScreenComposableSingletons.podcastsFilterLabel,
                    trailingIcon = if (podcastsOnly) LibraryPodcastsScreenComposableSingletons.closeChipIcon else null,
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
            }
            // Keys are prefixed by kind, so podcast, channel and episode ids can't collide in one
            // list.
            items(podcasts, key = { "podcast:${it.id}" }) { podcast ->
                ListItem(
                    modifier = Modifier.clickable(onClick = NavigateToPodcast(navController, podcast)),
                    title = podcast.title,
                    subtitle = podcast.author,
                    thumbnailContent = { Icon(painterResource(R.drawable.radio), contentDescription = null) },
                    trailingContent = {
                        IconButton(onClick = ShowPodcastMenu(menuState, podcast, database), content = LibraryPodcastsScreenComposableSingletons.podcastMenuIcon)
                    },
                )
            }
            items(channels, key = { "channel:${it.id}" }) { channel ->
                ListItem(
                    modifier = Modifier.clickable(onClick = NavigateToArtist(navController, ArtistItem(channel.id, channel.name))),
                    title = channel.name,
                    subtitle = null,
                    thumbnailContent = { Icon(painterResource(R.drawable.music_note), contentDescription = null) },
                    trailingContent = {
                        IconButton(
                            onClick = { menuState.show { ArtistMenu(Artist(channel), coroutineScope, menuState::dismiss) } },
                            content = LibraryPodcastsScreenComposableSingletons.channelMenuIcon,
                        )
                    },
                )
            }
            // A placeholder stands in when there are no channels, even in podcasts-only mode.
            if (channels.isEmpty()) item(key = "no_channels", content = LibraryPodcastsScreenComposableSingletons.noChannelsItem)
            if (!podcastsOnly) {
                item(key = "episodes") {
                    Text(downloadedEpisodesStr, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
                }
                // The index is the row's position in the downloaded list, 0 for the first, and it
                // is passed along with the whole list.
                itemsIndexed(downloadedEpisodes.value, key = { _, episode -> episode.id }) { index, episode ->
                    ListItem(
                        modifier = Modifier.clickable(enabled = playerConnection != null) {
                            PlayEpisodeAction(episode, playerConnection!!, downloadedEpisodesStr, index, mediaMetadata, downloadedEpisodes)()
                        },
                        title = episode.song.title,
                        subtitle = episode.artists.joinToString(transform = ChannelNameSelector),
                        thumbnailContent = { Icon(painterResource(R.drawable.play), contentDescription = null) },
                        trailingContent = { EpisodeMenuButton(episode, navController, menuState) },
                        isActive = episode.id == mediaMetadata.value?.id,
                    )
                }
                // Sits inside the episodes section, so it is hidden along with it.
                if (downloadedEpisodes.value.isEmpty()) item(key = "no_episodes", content = LibraryPodcastsScreenComposableSingletons.noEpisodesItem)
            }
        }
    }
}

/** The saved podcast's sheet: take it out of the library, or share its link. */
@Composable
fun PodcastEpisodePlaylistMenu(
    podcast: PodcastEntity,
    database: MusicDatabase,
    onDismiss: () -> Unit,
) {
    // Context is captured for both the app-wide scope and sharing, which happen inside click
    // handlers where composition locals can't be read.
    val context = LocalContext.current
    ListItem(
        title = podcast.title,
        subtitle = podcast.author,
        thumbnailContent = { Icon(painterResource(R.drawable.radio), contentDescription = null) },
    )
    HorizontalDivider()
    // Removal clears the podcast's bookmark time rather than deleting it, and the sheet closes
    // without waiting for the write.
    DropdownMenuItem(
        text = LibraryPodcastsScreenComposableSingletons.removeFromLibraryText,
        leadingIcon = LibraryPodcastsScreenComposableSingletons.deleteIcon,
        onClick = {
            // The app's scope: the write outlives this sheet
            (context.applicationContext as App).applicationScope.launch { database.setPodcastBookmarkedAt(podcast.id, null) }
            onDismiss()
        },
    )
    DropdownMenuItem(
        text = LibraryPodcastsScreenComposableSingletons.shareText,
        leadingIcon = LibraryPodcastsScreenComposableSingletons.shareIcon,
        onClick = {
            context.shareLink("https://music.youtube.com/playlist?list=${podcast.id}")
            onDismiss()
        },
    )
}
