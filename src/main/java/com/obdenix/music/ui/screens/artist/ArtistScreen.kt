/*
 * Builds the artist page from three state flows of the view model: the artist, its stored songs
 * and its albums. Stored songs become media items once per list. They feed the shuffle, play-all,
 * songs section and the top bar's songs menu, while the radio fetches the artist's online songs
 * anew on each press. Sections are lazy items with fixed keys, shown only when they have content,
 * and each header navigates to a route built from the artist id.
 */
package com.obdenix.music.ui.screens.artist

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.innertube.YouTube
import com.obdenix.music.R
import com.obdenix.music.extensions.toMediaItem
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.playback.queues.ListQueue
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.screens.playlist.MediaListItem
import com.obdenix.music.ui.screens.playlist.SongsMenu
import com.obdenix.music.viewmodels.ArtistViewModel
import kotlinx.coroutines.launch

/**
 * An artist: radio, shuffle and play all, its first songs and its albums, each opening its own
 * page, and its page on the online service. Every capture-free lambda here is one of
 * ComposableSingletonsArtistScreen's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistScreen(navController: NavController, viewModel: ArtistViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val playerConnection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    val artist by viewModel.artist.collectAsState()
    val songs by viewModel.songs.collectAsState()
    val albums by viewModel.albums.collectAsState()
    // The id comes straight from the view model, so sharing, the radio and the routes work even
    // before the artist itself loads.
    val id = viewModel.artistId
    // Empty until the artist loads; every queue started here uses it as its title.
    val name = artist?.name.orEmpty()
    // Rebuilt only when the song list changes, so queues and the menu get the same objects between
    // recompositions.
    val items = remember(songs) { songs.map { it.toMediaItem() } }
    val singletons = ComposableSingletonsArtistScreen
    // Read here in composition, as the click callbacks below cannot call stringResource.
    val songsTitle = stringResource(R.string.artist_songs)
    val albumsTitle = stringResource(R.string.artist_albums)
    val onlineTitle = stringResource(R.string.artist_online)
    Column {
        // The share action sends the artist's channel address as plain text through a chooser. The
        // menu action opens a menu over all stored songs, which closes through the shared menu
        // state.
        TopAppBar(
            title = { Text(name) },
            navigationIcon = { IconButton(onClick = navController::navigateUp, content = singletons.getBackIcon()) },
            actions = {
                IconButton(
                    onClick = {
                        val link = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://music.youtube.com/channel/$id")
                        context.startActivity(Intent.createChooser(link, null))
                    },
                    content = singletons.getShareIcon(),
                )
                IconButton(onClick = { menuState.show { SongsMenu(items, menuState::dismiss) } }, content = singletons.getMenuIcon())
            },
        )
        LazyColumn {
            // Fixed keys keep the buttons, headers and album row stable as the song and album
            // items around them change.
            item(key = "buttons") {
                Row(Modifier.padding(12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                    // The radio plays the artist's songs of the online service, shuffled.
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                // A failed fetch falls back to an empty list, which is still
                                // passed on as the queue.
                                val radio = YouTube.artistSongs(id).getOrDefault(emptyList()).shuffled().map { it.toMediaItem() }
                                playerConnection?.playQueue(ListQueue(name, radio))
                            }
                        },
                        content = singletons.getRadioButtonContent(),
                    )
                    // Shuffles a new copy on each press; items itself keeps the stored order.
                    FilledIconButton(onClick = { playerConnection?.playQueue(ListQueue(name, items.shuffled())) }, content = singletons.getShuffleIcon())
                    // The play-all button is sized to 56 dp.
                    IconButton(onClick = { playerConnection?.playQueue(ListQueue(name, items)) }, Modifier.size(56.dp), content = singletons.getPlayAllIcon())
                }
            }
            // With no stored songs, the whole songs section, header included, is left out.
            if (items.isNotEmpty()) {
                item(key = "songs") {
                    // Tapping the header opens the full song list, while the trailing button plays
                    // everything without navigating.
                    SectionHeader(songsTitle, { navController.navigate("artist/$id/songs") }) {
                        IconButton(onClick = { playerConnection?.playQueue(ListQueue(name, items)) }, content = singletons.getSongsPlayAllIcon())
                    }
                }
                // Only the first five songs show, but a tap queues the whole list at that index,
                // so playback goes on past the fifth. For example, tapping the third song starts
                // at index 2 of all songs.
                itemsIndexed(items.take(5), key = { _, item -> item.mediaId }) { index, item ->
                    MediaListItem(item, { playerConnection?.playQueue(ListQueue(name, items, index)) }, singletons.getSongMenuIcon())
                }
            }
            if (albums.isNotEmpty()) {
                // A header, then a horizontal strip of album tiles that keep their own width.
                item(key = "albums") { SectionHeader(albumsTitle, { navController.navigate("artist/$id/albums") }) }
                item(key = "album_row") { LazyRow { albumItems(albums) } }
            }
            // The online-service section appears only when the artist is flagged as one; a null
            // artist counts as not flagged.
            if (artist?.isYouTubeArtist == true) {
                item(key = "online") { SectionHeader(onlineTitle, { navController.navigate("artist/$id/items") }) }
            }
        }
    }
}
