/*
 * A class that keeps the `Context` it is constructed with.
 */
package com.obdenix.music.ui.screens.wrapped

import android.content.Context

class WrappedAudioService(
    private val context: Context,
)
