package com.obdenix.music.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.obdenix.music.R

/** Wrapped's display face; res/font/bbh_bartle.ttf is a copy of DejaVu Sans Condensed Bold standing in for it. */
val bbhBartle = FontFamily(Font(R.font.bbh_bartle))
