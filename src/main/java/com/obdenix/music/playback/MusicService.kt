/*
 * Runs the app's ExoPlayer inside a media library service and exposes it both through a media
 * session and through a local binder. onCreate builds the player on a data source that turns bare
 * media ids into stream URIs through streamUri. It then starts coroutines that follow the settings
 * for audio offload, crossfade and Discord presence. Player callbacks drive the fade loop, the
 * presence and a single recovery per failing item. streamUrls and recovered are shared by
 * onPlayerError, recoverSong and streamUri, so a URL fetched during recovery wins until the next
 * item transition clears recovered.
 */
package com.obdenix.music.playback

import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.my.kizzy.DiscordRpc
import com.obdenix.music.R
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import com.obdenix.music.eq.EqualizerService
import com.obdenix.music.eq.data.EQProfileRepository
import com.obdenix.music.listentogether.ListenTogetherManager
import com.obdenix.music.lyrics.LyricsHelper
import com.obdenix.music.playback.queues.Queue
import com.obdenix.music.qobuz.QobuzAudioProvider
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.utils.YTPlayerUtils
import com.obdenix.music.utils.dataStore
import com.obdenix.music.widget.ObdenixWidgetManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@AndroidEntryPoint
class MusicService : Hilt_MusicService(), Player.Listener {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var lyricsHelper: LyricsHelper

    @Inject
    lateinit var syncUtils: SyncUtils

    @Inject
    lateinit var mediaLibrarySessionCallback: MediaLibrarySessionCallback

    @Inject
    lateinit var equalizerService: EqualizerService

    @Inject
    lateinit var eqProfileRepository: EQProfileRepository

    @Inject
    lateinit var widgetManager: ObdenixWidgetManager

    @Inject
    lateinit var listenTogetherManager: ListenTogetherManager

    /**
     * Read behind downloadCache by createDataSourceFactory; recoverSong drops a failed item's
     * bytes from it before preparing again.
     */
    @Inject
    lateinit var playerCache: SimpleCache

    @Inject
    lateinit var downloadCache: SimpleCache

    lateinit var player: ExoPlayer

    private var mediaSession: MediaLibrarySession? = null
    /**
     * Coroutines run on the main thread, where the player was built and must be used; the
     * SupervisorJob keeps one failed settings collector from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val binder = MusicBinder()

    /** Stream URLs fetched for media ids; [recoverSong] replaces a failed one. */
    private val streamUrls = ConcurrentHashMap<String, String>()

    /** Ids already recovered since the current item began, so a stream that keeps failing is not retried forever. */
    private val recovered: MutableSet<String> = ConcurrentHashMap.newKeySet()

    var crossfadeEnabled = false
        private set
    /**
     * The running fade loop, if any; updateFade cancels it before starting another, so only one
     * loop writes the volume.
     */
    private var fadeJob: Job? = null

    /** The Discord presence client while presence is on and a token is stored. */
    var discordRpc: DiscordRpc? = null
        private set
    /**
     * Positional values read by index in updatePresence; while the list is empty every index reads
     * as null and the defaults apply.
     */
    private var discordSettings: List<Any?> = emptyList()

    inner class MusicBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }

    override fun onCreate() {
        super.onCreate()
        // The true passed with the audio attributes makes the player handle audio focus, and the
        // noisy handling pauses it when output becomes noisy, such as headphones being unplugged.
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(createDataSourceFactory()))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true,
            ).setHandleAudioBecomingNoisy(true)
            .build()
        player.addListener(this)
        mediaSession = MediaLibrarySession.Builder(this, player, mediaLibrarySessionCallback).build()
        listenTogetherManager.setPlayer(player)
        // Downloads resolve media ids in the same order as playback; onDestroy sets this back to
        // null.
        mediaLibrarySessionCallback.downloadUtil.streamUri = ::streamUri
        scope.launch { equalizerService.attach(player.audioSessionId, eqProfileRepository.activeProfile()) }

        // Each flow emits on every settings write: act only when its own value changes.
        val settings = dataStore.data
        scope.launch { AudioOffloadFlow(settings).distinctUntilChanged().collect(::setAudioOffload) }
        scope.launch {
            CrossfadeEnabledFlow(settings).distinctUntilChanged().collect {
                crossfadeEnabled = it
                updateFade()
            }
        }
        scope.launch {
            DiscordTokenFlow(settings).distinctUntilChanged().collect { (token, enabled) ->
                discordRpc?.close()
                // The old client is closed first so at most one stays open; a disabled presence or
                // a missing or blank token leaves discordRpc null, and updatePresence then returns
                // at once.
                discordRpc = token?.takeIf { enabled && it.isNotBlank() }?.let(::DiscordRpc)
                updatePresence()
            }
        }
        scope.launch {
            DiscordPresenceSettingsFlow(settings).distinctUntilChanged().collect {
                discordSettings = it
                updatePresence()
            }
        }
    }

    /**
     * Media session controllers get the parent service's binder; any other intent, for which the
     * parent gives null, gets MusicBinder for local clients such as PlayerConnection.
     */
    override fun onBind(intent: Intent?): IBinder? = super.onBind(intent) ?: binder

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = mediaSession

    fun playQueue(queue: Queue) {
        // getInitialStatus may suspend, so this returns before playback starts; setMediaItems
        // replaces the whole queue at the given index and position, and playback begins once the
        // player is prepared.
        scope.launch {
            val status = queue.getInitialStatus()
            player.setMediaItems(status.items, status.mediaItemIndex, status.position)
            player.prepare()
            player.playWhenReady = true
        }
    }

    private fun setAudioOffload(enabled: Boolean) {
        val mode = if (enabled) AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED else AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_DISABLED
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setAudioOffloadPreferences(AudioOffloadPreferences.Builder().setAudioOffloadMode(mode).build())
            .build()
    }

    /** With crossfade on, the volume fades in over a track's first and out over its last [CROSSFADE_MS]. */
    private fun updateFade() {
        fadeJob?.cancel()
        // Full volume is restored first, so turning crossfade off or pausing never leaves the
        // player quieter than normal.
        player.volume = 1f
        if (!crossfadeEnabled || !player.isPlaying) return
        // The loop ends only when it is cancelled, which happens at the next updateFade on a
        // change of isPlaying or of the setting; it keeps running across item changes, so each new
        // item starts near zero volume.
        fadeJob = scope.launch {
            while (true) {
                val position = player.currentPosition
                // Volume is the distance to the nearer end divided by CROSSFADE_MS. At 1500 ms
                // into a 200000 ms track it is 0.5, with 1000 ms left it is about 0.33, and in
                // between it clamps to 1. With an unknown duration, left is taken as CROSSFADE_MS,
                // so the track only fades in.
                val left = if (player.duration == C.TIME_UNSET) CROSSFADE_MS else player.duration - position
                player.volume = (minOf(position, left).toFloat() / CROSSFADE_MS).coerceIn(0f, 1f)
                delay(FADE_STEP_MS)
            }
        }
    }

    /** Shows the current item on Discord as the nine positional presence settings say; clears it when there is none. */
    private fun updatePresence() {
        val rpc = discordRpc ?: return
        // With no current item the presence is cleared rather than left on the last track.
        val item = player.currentMediaItem ?: return rpc.setPresence(null)
        // Indexes: 0 hides the title only when it is false, 1 turns on advanced mode for 2 status,
        // 7 type and 8 name, and 3 and 5 are button labels that show only when 4 and 6 are true.
        val setting = { index: Int -> discordSettings.getOrNull(index) }
        val advanced = setting(1) == true
        val link = "https://music.youtube.com/watch?v=${item.mediaId}"
        // With empty settings this shows the app name, LISTENING, the title, the artist, online
        // and no buttons; both buttons open the same page, built from the media id.
        rpc.setPresence(
            DiscordRpc.Presence(
                name = (setting(8) as? String)?.takeIf { advanced && it.isNotBlank() } ?: getString(R.string.app_name),
                type = (setting(7) as? String)?.takeIf { advanced } ?: "LISTENING",
                details = item.mediaMetadata.title?.toString()?.takeIf { setting(0) != false },
                state = item.mediaMetadata.artist?.toString(),
                status = (setting(2) as? String)?.takeIf { advanced } ?: "online",
                buttons = listOfNotNull(
                    (setting(3) as? String)?.takeIf { setting(4) == true }?.let { it to link },
                    (setting(5) as? String)?.takeIf { setting(6) == true }?.let { it to link },
                ),
            ),
        )
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A new item resets recovery, so it gets its own single retry, and streamUri stops putting
        // the recovered URL ahead of local files and Qobuz.
        recovered.clear()
        updatePresence()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        updateFade()
        updatePresence()
    }

    /** A stream that fails is recovered once: fresh playback data, a repaired song row, then a retry. */
    override fun onPlayerError(error: PlaybackException) {
        val mediaId = player.currentMediaItem?.mediaId ?: return
        // add returns false for an id that is already in the set, so a second failure of the same
        // item before the next transition is left alone.
        if (!recovered.add(mediaId)) return
        scope.launch {
            // Media3 names input and output errors with the ERROR_CODE_IO prefix; those errors go
            // to recoverSongFromStream and every other error goes to recoverSongFromFallback.
            if (error.errorCodeName.startsWith("ERROR_CODE_IO")) recoverSongFromStream(this@MusicService, mediaId)
            else recoverSongFromFallback(this@MusicService, mediaId)
        }
    }

    /**
     * Makes the song row of [mediaId] whole from [playbackData], fetched when not given: title,
     * duration and artist, and no local path whose file is gone. Keeps the fresh stream URL, and when
     * the player stopped on this item with an error, drops the bytes cached for it and prepares again.
     */
    suspend fun recoverSong(mediaId: String, playbackData: YTPlayerUtils.PlaybackData? = null) {
        val data = playbackData ?: YTPlayerUtils.playerResponseForPlayback(mediaId).getOrNull() ?: return
        // Stored first, so when the id is in recovered, the prepare below makes streamUri return
        // this URL.
        streamUrls[mediaId] = data.streamUrl
        val details = data.videoDetails
        val old = database.getSongById(mediaId)
        // Copying the existing row keeps its other columns. The duration falls back to the old
        // value and then to -1, and localPath is kept only if its file still exists.
        database.upsert(
            (old?.song ?: SongEntity(id = mediaId, title = details.title, duration = -1)).copy(
                title = details.title,
                duration = details.duration ?: old?.song?.duration ?: -1,
                localPath = old?.song?.localPath?.takeIf { File(it).exists() },
            ),
        )
        // Links are added only when the song had none, so a repaired row gets no duplicates.
        // Artists without an id are skipped but still use up a position: for A, B (no id) and C
        // the positions are 0 and 2.
        if (old?.artists.isNullOrEmpty()) {
            details.artists.forEachIndexed { position, artist ->
                val artistId = artist.id ?: return@forEachIndexed
                database.insert(ArtistEntity(id = artistId, name = artist.name))
                database.insert(SongArtistMap(mediaId, artistId, position))
            }
        }
        withContext(Dispatchers.Main) {
            // Player state is read on the main thread; the check keeps a recovery that finishes
            // late from restarting a different item or one that plays fine.
            if (player.playerError != null && player.currentMediaItem?.mediaId == mediaId) {
                // Without this, the resolver would find the item's bytes cached under its id and
                // would skip streamUri.
                playerCache.removeResource(mediaId)
                player.prepare()
            }
        }
    }

    /**
     * The Qobuz stream of a known song: the user's pick wins, then the track matched before, else a
     * search by ISRC, title and artist, then a looser one given 5 s. A match is saved with its ISRC.
     */
    internal suspend fun resolveQobuz(mediaId: String): QobuzAudioProvider.Resolved? {
        val song = loadDbSong(this, mediaId) ?: return null
        val query = QobuzAudioProvider.Query(
            title = song.song.title,
            artist = song.artists.joinToString { it.name },
            isrc = song.song.isrc,
            trackId = loadManualOverride(this, mediaId)?.qobuzTrackId ?: database.getQobuzMatch(mediaId)?.qobuzTrackId,
        )
        val resolved = QobuzAudioProvider.resolve(query)
            ?: try {
                // A timeout of the looser search counts as no match instead of failing the lookup.
                resolveAltQueryWithTimeout(query.loosened())
            } catch (e: TimeoutCancellationException) {
                null
            }
        // Only a found stream is saved, together with the ISRC the backend gave and the song's own
        // ISRC.
        if (resolved != null) persistQobuzMatch(this, mediaId, resolved, resolved.isrc, song.song.isrc)
        return resolved
    }

    /** Where [mediaId] is read from: the stream its recovery fetched, its local file, its Qobuz match, else its YouTube stream. */
    internal suspend fun streamUri(mediaId: String): Uri {
        // In an item that was just recovered, the URL its recovery fetched comes before local
        // files and Qobuz.
        streamUrls[mediaId]?.takeIf { mediaId in recovered }?.let { return it.toUri() }
        loadLocalPath(this, mediaId)?.let { return Uri.fromFile(File(it)) }
        resolveQobuz(mediaId)?.let { return it.streamUrl.toUri() }
        streamUrls[mediaId]?.let { return it.toUri() }
        // A failed fetch is rethrown as an IOException, which the data source reports to the
        // player as a load error.
        val playback = YTPlayerUtils.playerResponseForPlayback(mediaId).getOrElse { throw IOException(it) }
        recoverSongWithPlayback(this, mediaId, playback)
        return playback.streamUrl.toUri()
    }

    /**
     * Items whose URI is a bare media id are resolved by [streamUri] unless the download or player
     * cache holds them; other URIs are read as they are. Reads go through both caches. A song with a
     * picked Qobuz track is always resolved, and cached under the URI it resolves to, not its id.
     */
    private fun createDataSourceFactory(): DataSource.Factory {
        // Reads check downloadCache and then playerCache. The null write sink means nothing is
        // written into downloadCache here, while playerCache keeps what is streamed.
        // FLAG_IGNORE_CACHE_ON_ERROR makes the outer cache bypass itself after a read error.
        val cached = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(
                CacheDataSource.Factory().setCache(playerCache).setUpstreamDataSourceFactory(DefaultDataSource.Factory(this)),
            ).setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return ResolvingDataSource.Factory(cached) { dataSpec ->
            val mediaId = dataSpec.key ?: dataSpec.uri.toString()
            // An unset length is checked as one byte at the read position, so opening at 0 with no
            // length asks only whether byte 0 is cached.
            val length = if (dataSpec.length >= 0) dataSpec.length else 1
            when {
                dataSpec.uri.scheme != null -> dataSpec
                // The resolver is synchronous, so runBlocking waits on IO for the suspend lookups.
                // A picked Qobuz track is resolved even when its bytes are cached, and its key
                // becomes the resolved URI.
                runBlocking(Dispatchers.IO) { loadManualOverride(this@MusicService, mediaId) } != null ->
                    runBlocking(Dispatchers.IO) { streamUri(mediaId) }.let { dataSpec.buildUpon().setUri(it).setKey(it.toString()).build() }
                downloadCache.isCached(mediaId, dataSpec.position, length) || playerCache.isCached(mediaId, dataSpec.position, length) -> dataSpec
                else -> dataSpec.withUri(runBlocking(Dispatchers.IO) { streamUri(mediaId) })
            }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first so that no collector or fade loop touches the player while
        // it is torn down; the player is released last, after everything holding it has let go.
        scope.cancel()
        discordRpc?.close()
        mediaSession?.release()
        mediaSession = null
        equalizerService.release()
        player.removeListener(this)
        listenTogetherManager.setPlayer(null)
        mediaLibrarySessionCallback.downloadUtil.streamUri = null
        player.release()
        super.onDestroy()
    }

    private companion object {
        const val CROSSFADE_MS = 3_000L
        const val FADE_STEP_MS = 50L
    }
}
