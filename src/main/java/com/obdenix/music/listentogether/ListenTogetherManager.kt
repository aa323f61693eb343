package com.obdenix.music.listentogether

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ListenTogetherManager @Inject constructor(
    val client: ListenTogetherClient,
    @ApplicationContext private val context: Context,
)
