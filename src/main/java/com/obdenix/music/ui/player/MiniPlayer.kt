/*
 * Supplies state holders shared by the mini player and the full player, then draws the mini player
 * bar from them. Player listeners feed Compose state for the queue and the playing flag, and
 * detach on dispose. The current item's metadata drives an artwork load, and the loaded bitmap
 * drives a palette pass that sets gradient colours and a lightness flag. The bar picks its
 * background and text colour from those values, and a stored style decides whether a blurred copy
 * of the artwork sits behind it.
 */
package com.obdenix.music.ui.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.obdenix.music.R
import com.obdenix.music.constants.MiniPlayerBackgroundStyle
import com.obdenix.music.constants.darkModeKey
import com.obdenix.music.constants.listThumbnailSize
import com.obdenix.music.constants.miniPlayerBackgroundStyleKey
import com.obdenix.music.constants.thumbnailCornerRadius
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.ui.screens.settings.DarkMode
import com.obdenix.music.ui.screens.settings.MiniPlayerStyleCollector
import com.obdenix.music.ui.screens.settings.preferenceFlow
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import java.net.URL

/** The player's queue and current index, kept up to date while shown. */
@Composable
internal fun rememberMediaItemsData(player: Player): State<MediaItemsData> {
    // remember(player) resets the snapshot when a different player is passed, and the initial read
    // covers the time before the first event arrives.
    val data = remember(player) { mutableStateOf(player.mediaItemsData()) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            // Every event batch rebuilds the whole snapshot, not only timeline or index changes.
            override fun onEvents(player: Player, events: Player.Events) {
                data.value = player.mediaItemsData()
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    return data
}

/**
 * Builds a fresh list of every queue item together with the current index; an empty queue gives an
 * empty list.
 */
private fun Player.mediaItemsData() =
    MediaItemsData(List(mediaItemCount) { getMediaItemAt(it) }, currentMediaItemIndex)

/** The mini player's dark mode preference, read through [DarkModePreferenceCollector]. */
@Composable
internal fun rememberDarkMode(): DarkMode {
    val context = LocalContext.current
    return remember {
        // The flow passes DataStore data through a collector that emits a DarkMode into this flow.
        // remember keeps one flow across recompositions, and AUTO is returned until the first
        // value arrives. The cast is needed because the collector emits untyped values.
        flow { context.dataStore.data.collect(DarkModePreferenceCollector<Preferences>(this, darkModeKey, DarkMode.AUTO)) }
    }.collectAsState(DarkMode.AUTO).value as DarkMode
}

/** Gradient colours taken from the artwork's palette, and whether the cover reads as light. */
internal class ArtworkColors {
    /**
     * Both are Compose state, so readers recompose when the palette effect writes them.
     * gradientColors is empty while there is no artwork.
     */
    val gradientColors = mutableStateOf(emptyList<Color>())
    val coverIsLight = mutableStateOf(false)
}

@Composable
internal fun rememberArtworkColors(artwork: State<Bitmap?>): ArtworkColors {
    // ON and OFF force the swatch choice; AUTO follows the system theme.
    val dark = when (rememberDarkMode()) {
        DarkMode.ON -> true
        DarkMode.OFF -> false
        DarkMode.AUTO -> isSystemInDarkTheme()
    }
    val colors = remember { ArtworkColors() }
    // Restarts on a new bitmap or a theme change, cancelling any palette pass still running.
    LaunchedEffect(artwork.value, dark) {
        val bitmap = artwork.value
        // Missing artwork clears the gradient but leaves coverIsLight as it was.
        if (bitmap == null) {
            colors.gradientColors.value = emptyList()
            return@LaunchedEffect
        }
        // Palette generation runs on the Default dispatcher to keep it off the main thread.
        val palette = withContext(Dispatchers.Default) { generatePalette(bitmap) }
        // Dark mode prefers the dark vibrant swatch, then dark muted; light mode prefers the light
        // ones. Either choice may be null.
        val second = if (dark) palette.darkVibrantSwatch ?: palette.darkMutedSwatch
        else palette.lightVibrantSwatch ?: palette.lightMutedSwatch
        // distinct drops the second colour when it equals the dominant one, so the list holds one
        // or two colours.
        val extracted = listOfNotNull(palette.dominantSwatch, second).map { Color(it.rgb) }.distinct()
        // With no swatch at all, the previous colours stay in place.
        if (extracted.isEmpty()) return@LaunchedEffect
        // The first colour's luminance runs from 0 for black to 1 for white. It is passed with
        // both states, which updateColorState writes.
        updateColorState(extracted, extracted.first().luminance(), colors.gradientColors, colors.coverIsLight)
    }
    return colors
}

/** The item's artwork: its embedded bytes, else its URI (content, file or http). */
@Composable
internal fun rememberArtwork(metadata: MediaMetadata): State<Bitmap?> {
    val context = LocalContext.current
    val artwork = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on artwork data and URI only, so a title change does not reload. The previous bitmap
    // stays shown until the new one is assigned.
    LaunchedEffect(metadata.artworkData, metadata.artworkUri) {
        artwork.value = loadArtwork(context, metadata)
    }
    return artwork
}

private suspend fun loadArtwork(context: Context, metadata: MediaMetadata): Bitmap? = withContext(Dispatchers.IO) {
    // Embedded bytes take precedence over the URI; bytes that fail to decode give null without
    // trying the URI.
    metadata.artworkData?.let { return@withContext BitmapFactory.decodeByteArray(it, 0, it.size) }
    val uri = metadata.artworkUri ?: return@withContext null
    // runCatching turns any failure to open or decode the stream into null.
    runCatching {
        // Schemes starting with http, so http and https, open through java.net.URL. Anything else
        // goes through the content resolver, which may return null.
        val stream = if (uri.scheme?.startsWith("http") == true) URL(uri.toString()).openStream()
        else context.contentResolver.openInputStream(uri)
        // use closes the stream once decoding ends, including on failure.
        stream?.use(BitmapFactory::decodeStream)
    }.getOrNull()
}

@Composable
internal fun rememberIsPlaying(player: Player): State<Boolean> {
    // The listener reports only changes, so the starting value is read directly from the player.
    val playing = remember(player) { mutableStateOf(player.isPlaying) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    return playing
}

@Composable
internal fun PlayPauseIcon(playing: Boolean, tint: Color) {
    Icon(
        painterResource(if (playing) R.drawable.pause else R.drawable.play),
        contentDescription = stringResource(if (playing) R.string.player_pause else R.string.play),
        tint = tint,
    )
}

/** The bar shown under the screens while something plays; its colours follow the artwork. */
@Composable
fun MiniPlayer(player: Player, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val data by rememberMediaItemsData(player)
    // Nothing is drawn while the current index has no item, for example with an empty queue.
    val item = data.items.getOrNull(data.currentIndex) ?: return
    val artwork = rememberArtwork(item.mediaMetadata)
    val colors = rememberArtworkColors(artwork)
    val gradient = colors.gradientColors.value
    // Without artwork colours the background falls back to the surfaceVariant colour.
    val background = gradient.ifEmpty { listOf(MaterialTheme.colorScheme.surfaceVariant) }
    val content = when {
        // Text colour is the theme's onSurfaceVariant over the fallback, black over a light cover,
        // and white otherwise.
        gradient.isEmpty() -> MaterialTheme.colorScheme.onSurfaceVariant
        colors.coverIsLight.value -> Color.Black
        else -> Color.White
    }
    val playing by rememberIsPlaying(player)
    val playerConnection = LocalPlayerConnection.current
    val context = LocalContext.current
    val style = remember {
        context.preferenceFlow { MiniPlayerStyleCollector<Preferences>(it, miniPlayerBackgroundStyleKey, MiniPlayerBackgroundStyle.DEFAULT) }
    }.collectAsState(MiniPlayerBackgroundStyle.DEFAULT).value
    // The last colour is repeated so the brush always gets at least two stops: [c] becomes [c, c],
    // a flat fill, and [a, b] becomes [a, b, b].
    Box(
        modifier
            .fillMaxWidth()
            .height(64.dp)
            .testTag("miniPlayer")
            .background(Brush.horizontalGradient(background + background.last()))
            .clickable(onClick = onClick),
    ) {
        // The blurred artwork is drawn first, so it sits behind the row. It appears only in BLUR
        // style and only once a bitmap has loaded.
        artwork.value?.takeIf { style == MiniPlayerBackgroundStyle.BLUR }?.let {
            Image(it.asImageBitmap(), null, Modifier.matchParentSize().blur(24.dp), contentScale = ContentScale.Crop)
        }
        Row(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The thumbnail and its spacer appear only with loaded artwork; without it the text
            // starts at the row's padding.
            artwork.value?.let {
                Image(
                    it.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Crop,
                    modifier = Modifier.size(listThumbnailSize).clip(RoundedCornerShape(thumbnailCornerRadius)),
                )
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(item.mediaMetadata.title?.toString().orEmpty(), color = content, maxLines = 1)
                Text(
                    item.mediaMetadata.artist?.toString().orEmpty(), color = content.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall, maxLines = 1,
                )
            }
            // Play and pause go through the player connection rather than the player passed in, so
            // with no connection the button does nothing.
            IconButton(onClick = { playerConnection?.togglePlayPause() }) {
                PlayPauseIcon(playing, content)
            }
        }
    }
}
