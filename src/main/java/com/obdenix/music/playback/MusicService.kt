package com.obdenix.music.playback

import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.eq.EqualizerService
import com.obdenix.music.eq.data.EQProfileRepository
import com.obdenix.music.listentogether.ListenTogetherManager
import com.obdenix.music.lyrics.LyricsHelper
import com.obdenix.music.utils.SyncUtils
import com.obdenix.music.widget.ObdenixWidgetManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MusicService : Hilt_MusicService() {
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

    @Inject
    lateinit var playerCache: SimpleCache

    @Inject
    lateinit var downloadCache: SimpleCache

    private var mediaSession: MediaLibrarySession? = null

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = mediaSession
}
