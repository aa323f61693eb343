package com.obdenix.music.db.entities

/** Row of `search_history`. */
data class SearchHistory(val id: Long = 0, val query: String)

/** Row of `format`. */
data class FormatEntity(
    val id: String,
    val itag: Int,
    val mimeType: String,
    val codecs: String,
    val bitrate: Int,
    val sampleRate: Int? = null,
    val contentLength: Long,
    val loudnessDb: Double? = null,
    val perceptualLoudnessDb: Double? = null,
    val playbackUrl: String? = null,
)

/** Row of `lyrics`. */
data class LyricsEntity(
    val id: String,
    val lyrics: String,
    val provider: String = "Unknown",
    val translatedLyrics: String = "",
    val translationLanguage: String = "",
    val translationMode: String = "",
)

/** Row of `event`: one play of a song. */
data class Event(val id: Long = 0, val songId: String, val timestamp: Long, val playTime: Long)

/** Row of `set_video_id`. */
data class SetVideoIdEntity(val videoId: String, val setVideoId: String? = null)

/** Row of `playCount`: plays of a song in one month. */
data class PlayCountEntity(val song: String, val year: Int, val month: Int, val count: Int)

/** Row of `recognition_history`. */
data class RecognitionHistory(
    val id: Long = 0,
    val trackId: String,
    val title: String,
    val artist: String,
    val album: String? = null,
    val coverArtUrl: String? = null,
    val coverArtHqUrl: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val label: String? = null,
    val shazamUrl: String? = null,
    val appleMusicUrl: String? = null,
    val spotifyUrl: String? = null,
    val isrc: String? = null,
    val youtubeVideoId: String? = null,
    val recognizedAt: Long,
    val liked: Boolean = false,
)

/** Row of `speed_dial_item`; [type] is stored as text. */
data class SpeedDialItem(
    val id: String,
    val secondaryId: String? = null,
    val title: String,
    val subtitle: String? = null,
    val thumbnailUrl: String? = null,
    val type: String,
    val explicit: Boolean = false,
    val createDate: Long = System.currentTimeMillis(),
)

/** Row of `podcast`. */
data class PodcastEntity(
    val id: String,
    val title: String,
    val author: String? = null,
    val thumbnailUrl: String? = null,
    val channelId: String? = null,
    val bookmarkedAt: Long? = null,
    val lastUpdateTime: Long = 0,
    val libraryAddToken: String? = null,
    val libraryRemoveToken: String? = null,
)

/** Row of `spotify_match`: the YouTube video chosen for a Spotify track. */
data class SpotifyMatchEntity(
    val spotifyId: String,
    val youtubeId: String,
    val title: String,
    val artist: String,
    val matchScore: Double,
    val cachedAt: Long = System.currentTimeMillis(),
    val isManualOverride: Boolean = false,
)

/** Row of `qobuz_match`. Built positionally, so [matchedAt] stays last with its default. */
data class QobuzMatchEntity(
    val youtubeId: String,
    val qobuzTrackId: String,
    val hires: Boolean = false,
    val bitDepth: Int? = null,
    val samplingRateKhz: Double? = null,
    val matchedAt: Long = System.currentTimeMillis(),
)
