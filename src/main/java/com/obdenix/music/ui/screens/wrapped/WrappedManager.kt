package com.obdenix.music.ui.screens.wrapped

import android.content.Context
import com.obdenix.music.db.DatabaseDao

class WrappedManager(
    private val databaseDao: DatabaseDao,
    private val context: Context,
)
