package com.obdenix.music.db

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's database for composables that write to it, such as the menus; MainActivity provides it. */
val LocalDatabase = staticCompositionLocalOf<MusicDatabase> { error("No database provided") }
