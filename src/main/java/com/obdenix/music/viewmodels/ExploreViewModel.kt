/*
 * Keeps no state and runs no logic; it only passes the injected application context and music
 * database to its screen.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obdenix.music.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ExploreViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel()
