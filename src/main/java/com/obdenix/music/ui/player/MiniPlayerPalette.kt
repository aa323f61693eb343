/*
 * Extracts a color Palette from a bitmap.
 */
package com.obdenix.music.ui.player

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/**
 * Keeps at most 8 colors and scales larger bitmaps down to 10000 pixels of area before analysis.
 */
internal fun generatePalette(bitmap: Bitmap): Palette =
    Palette.from(bitmap)
        .maximumColorCount(8)
        .resizeBitmapArea(10000)
        .generate()
