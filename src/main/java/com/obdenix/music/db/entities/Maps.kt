package com.obdenix.music.db.entities

/** Row of `song_artist_map`. */
data class SongArtistMap(val songId: String, val artistId: String, val position: Int)

/** Row of `song_album_map`. */
data class SongAlbumMap(val songId: String, val albumId: String, val index: Int)

/** Row of `album_artist_map`. */
data class AlbumArtistMap(val albumId: String, val artistId: String, val order: Int)

/** Row of `playlist_song_map`; id 0 lets SQLite assign one. */
data class PlaylistSongMap(val id: Int = 0, val playlistId: String, val songId: String, val position: Int = 0, val setVideoId: String? = null)

/** Row of `related_song_map`. */
data class RelatedSongMap(val id: Long = 0, val songId: String, val relatedSongId: String)

/** Row of view `sorted_song_artist_map` (song_artist_map ordered by position). */
data class SortedSongArtistMap(val songId: String, val artistId: String, val position: Int)

/** Row of view `sorted_song_album_map` (song_album_map ordered by index). */
data class SortedSongAlbumMap(val songId: String, val albumId: String, val index: Int)

/** Row of view `playlist_song_map_preview` (positions 0 to 3). */
data class PlaylistSongMapPreview(val id: Int, val playlistId: String, val songId: String, val position: Int, val setVideoId: String?)
