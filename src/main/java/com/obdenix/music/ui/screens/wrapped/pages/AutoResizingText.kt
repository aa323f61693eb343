/*
 * Fits one line of text to its space by shrinking the font. Each layout that overflows cuts the
 * size by a tenth and lays the text out again. The text stays undrawn until a layout fits, so the
 * oversized steps never show.
 */
package com.obdenix.music.ui.screens.wrapped.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle

/** One line of [text] in [style], its font shrunk step by step until it fits; drawn once it fits. */
@Composable
fun AutoResizingText(text: String, modifier: Modifier = Modifier, style: TextStyle) {
    // Both states reset when text or style changes, so a new string starts again from full size.
    // For example, 40 sp becomes 36, then 32.4, then 29.16, stopping at the first size that fits.
    var fontSize by remember(text, style) { mutableStateOf(style.fontSize) }
    var fits by remember(text, style) { mutableStateOf(false) }
    Text(
        text,
        modifier.drawWithContent { if (fits) drawContent() },
        style = style.copy(fontSize = fontSize),
        maxLines = 1,
        softWrap = false,
        onTextLayout = { if (it.didOverflowWidth || it.didOverflowHeight) fontSize *= 0.9f else fits = true },
    )
}
