/*
 * Shows a centred empty-state message: a 64 dp icon above a line of text, in a full-width column
 * with 24 dp padding.
 */
package com.obdenix.music.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun EmptyPlaceholder(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so it is combined with the full width and padding rather
    // than replaced by them; the icon and text sit 12 dp apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The icon is decorative and has no content description, so the text alone describes the
        // state.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(64.dp))
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}
