/*
 * A singleton Hilt builds once with the application context and music database; it declares no
 * behaviour of its own.
 */
package com.obdenix.music.widget

import android.content.Context
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObdenixWidgetManager @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
)
