/*
 * A Hilt entry point that lets code outside constructor injection reach the singleton-scoped
 * `DatabaseDao` and `LyricsHelper`, through `EntryPointAccessors`.
 */
package com.obdenix.music.ui.screens.wrapped

import com.obdenix.music.db.DatabaseDao
import com.obdenix.music.lyrics.LyricsHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WrappedEntryPoint {
    fun databaseDao(): DatabaseDao

    fun lyricsHelper(): LyricsHelper
}
