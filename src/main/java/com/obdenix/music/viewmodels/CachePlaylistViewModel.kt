package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.media3.datasource.cache.SimpleCache
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CachePlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val playerCache: SimpleCache,
    val downloadCache: SimpleCache,
) : ViewModel()
