package com.obdenix.music.utils

import android.content.Context

class NetworkConnectivityObserver(
    private val context: Context,
)
