/*
 * Composes the full-screen player from the same state helpers as the mini player, plus preference
 * flows for background, lyrics position, slider and button styles. The playback position is polled
 * every 100 ms and fed to both the lyrics view and the seek bar. Lyrics come from the database for
 * the current media id. The toggle row cycles lyrics position and dark mode by writing the next
 * enum value back to preferences, which the flows then deliver and so update the labels.
 */
package com.obdenix.music.ui.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.Player
import com.obdenix.music.R
import com.obdenix.music.constants.PlayerBackgroundStyle
import com.obdenix.music.constants.PlayerButtonsStyle
import com.obdenix.music.constants.SliderStyle
import com.obdenix.music.constants.darkModeKey
import com.obdenix.music.constants.lyricsPositionKey
import com.obdenix.music.constants.playerBackgroundStyleKey
import com.obdenix.music.constants.playerButtonsStyleKey
import com.obdenix.music.constants.sliderStyleKey
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.playback.LocalPlayerConnection
import com.obdenix.music.ui.component.Lyrics
import com.obdenix.music.ui.component.LyricsPositionPreferenceCollector
import com.obdenix.music.ui.component.LyricsPositionPreferenceWriter
import com.obdenix.music.ui.component.PlayerBackgroundStylePreferenceCollector
import com.obdenix.music.ui.component.VolumeSlider
import com.obdenix.music.ui.screens.settings.DarkMode
import com.obdenix.music.ui.screens.settings.LyricsPosition
import com.obdenix.music.ui.screens.settings.PlayerButtonsStylePreferenceCollector
import com.obdenix.music.ui.screens.settings.SliderStylePreferenceCollector
import com.obdenix.music.ui.screens.settings.preferenceFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps past the end: with entries [A, B, C], C.next gives A, since (2 + 1) % 3 = 0. values must
 * list the enum in ordinal order for the ordinal to index it.
 */
private fun <T : Enum<T>> T.next(values: List<T>): T = values[(ordinal + 1) % values.size]

/** The full player: background by style, lyrics of the playing song, controls, volume, player toggles. */
@Composable
fun Player(player: Player, database: MusicDatabase, onCollapse: () -> Unit, onOpenEqualizer: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val data by rememberMediaItemsData(player)
    // Nothing is drawn while the player has no current item.
    val item = data.items.getOrNull(data.currentIndex) ?: return
    val artwork = rememberArtwork(item.mediaMetadata)
    val colors = rememberArtworkColors(artwork)
    val playing by rememberIsPlaying(player)
    val playerConnection = LocalPlayerConnection.current
    // Each preference flow is remembered once and shows its default until the stored value
    // arrives; the casts are needed because the collectors emit untyped values.
    val backgroundStyle = remember {
        context.preferenceFlow { PlayerBackgroundStylePreferenceCollector<Preferences>(it, playerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT) }
    }.collectAsState(PlayerBackgroundStyle.DEFAULT).value as PlayerBackgroundStyle
    val lyricsPosition = remember {
        context.preferenceFlow { LyricsPositionPreferenceCollector<Preferences>(it, lyricsPositionKey, LyricsPosition.CENTER) }
    }.collectAsState(LyricsPosition.CENTER).value as LyricsPosition
    val sliderStyle = remember {
        context.preferenceFlow { SliderStylePreferenceCollector(it, sliderStyleKey, SliderStyle.DEFAULT) }
    }.collectAsState(SliderStyle.DEFAULT).value as SliderStyle
    val buttonsStyle = remember {
        context.preferenceFlow { PlayerButtonsStylePreferenceCollector<Preferences>(it, playerButtonsStyleKey, PlayerButtonsStyle.DEFAULT) }
    }.collectAsState(PlayerButtonsStyle.DEFAULT).value
    // SECONDARY uses the secondary container colours; any other style keeps the default filled
    // button colours.
    val buttonColors = if (buttonsStyle == PlayerButtonsStyle.SECONDARY) {
        IconButtonDefaults.filledIconButtonColors(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer)
    } else {
        IconButtonDefaults.filledIconButtonColors()
    }
    val darkMode = rememberDarkMode()
    // Re-queried when the media id changes; null until the database emits.
    val lyrics by remember(item.mediaId) { database.lyrics(item.mediaId) }.collectAsState(null)
    var position by remember { mutableLongStateOf(player.currentPosition) }
    // Volume is read once from the player and afterwards set only by the slider, so volume changes
    // made elsewhere do not show here.
    var volume by remember { mutableFloatStateOf(player.volume) }
    // Polls for as long as this player is shown; leaving composition cancels the loop at its
    // delay.
    LaunchedEffect(player) {
        while (true) {
            position = player.currentPosition
            delay(100)
        }
    }
    // Back collapses the player instead of leaving the screen.
    BackHandler(onBack = onCollapse)

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).testTag("player")) {
        val gradient = colors.gradientColors.value
        // Only GRADIENT style with artwork colours gets the overlay; the appended surface colour
        // makes it fade into the plain background at the bottom.
        if (backgroundStyle == PlayerBackgroundStyle.GRADIENT && gradient.isNotEmpty()) {
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(gradient + MaterialTheme.colorScheme.surface)))
        }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(item.mediaMetadata.title?.toString().orEmpty(), style = MaterialTheme.typography.titleLarge)
            // The queue position is one-based: index 2 of 5 items reads as 3 of 5. A null artist
            // shows as empty text.
            Text(
                stringResource(R.string.player_queue_position, item.mediaMetadata.artist ?: "", data.currentIndex + 1, data.items.size),
                style = MaterialTheme.typography.bodyMedium,
            )
            Lyrics(lyrics, position, Modifier.weight(1f).fillMaxWidth())
            // SeekBar gets the polled position and the duration read at this recomposition, and
            // seeks through player.seekTo.
            SeekBar(sliderStyle, position, player.duration, player::seekTo)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // Skipping calls the player directly, while play and pause below go through the
                // player connection.
                FilledIconButton(onClick = { player.seekToPreviousMediaItem() }, colors = buttonColors) {
                    Icon(painterResource(R.drawable.skip_previous), stringResource(R.string.player_previous))
                }
                FilledIconButton(onClick = { playerConnection?.togglePlayPause() }, colors = buttonColors) {
                    PlayPauseIcon(playing, LocalContentColor.current)
                }
                FilledIconButton(onClick = { player.seekToNextMediaItem() }, colors = buttonColors) {
                    Icon(painterResource(R.drawable.skip_next), stringResource(R.string.player_next))
                }
            }
            // Local state and player volume are set together, so the slider moves at once.
            VolumeSlider(volume, { volume = it; player.volume = it }, Modifier.fillMaxWidth())
            FlowRow {
                // Writes the next lyrics position; the lyrics-position flow above then emits it,
                // and this label and the lyrics layout update.
                TextButton(onClick = {
                    scope.launch { LyricsPositionPreferenceWriter(context, lyricsPositionKey, lyricsPosition.next(LyricsPosition.entries))(scope) }
                }) { Text(stringResource(R.string.player_lyrics_position, lyricsPosition.name)) }
                // Cycles the same dark mode preference that rememberDarkMode reads, so the artwork
                // colours of both players are recomputed.
                TextButton(onClick = {
                    scope.launch { saveEnumPreference(context, darkModeKey, darkMode.next(DarkMode.entries)) }
                }) { Text(stringResource(R.string.player_dark_mode, darkMode.name)) }
                TextButton(onClick = onOpenEqualizer) { Text(stringResource(R.string.equalizer)) }
            }
        }
    }
}
