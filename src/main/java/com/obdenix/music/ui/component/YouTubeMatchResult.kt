package com.obdenix.music.ui.component

/** A YouTube song offered as the match of a Spotify track. */
data class YouTubeMatchResult(
    val videoId: String,
    val title: String,
    val artist: String,
)
