package com.obdenix.music.constants

/** How a playlist's songs are ordered; CUSTOM keeps the playlist's own order. */
enum class PlaylistSongSortType { CUSTOM, CREATE_DATE, NAME, RELEASE_DATE, PLAY_TIME }

/** How a Spotify playlist's tracks are ordered; DEFAULT keeps the playlist's own order. */
enum class SpotifySortType { DEFAULT, TITLE, ARTIST, DURATION }
