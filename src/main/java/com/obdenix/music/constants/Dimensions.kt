/*
 * Shared dimensions: a 48 dp list thumbnail size and a 6 dp thumbnail corner radius.
 */
package com.obdenix.music.constants

import androidx.compose.ui.unit.dp

val listThumbnailSize = 48.dp
val thumbnailCornerRadius = 6.dp
