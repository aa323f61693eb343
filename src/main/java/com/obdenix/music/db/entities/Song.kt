/*
 * Pairs a SongEntity with its artist list and reports the song's id as its LocalItem id.
 */
package com.obdenix.music.db.entities

/** A song row with its artists, read in `position` order through sorted_song_artist_map. */
data class Song(
    val song: SongEntity,
    val artists: List<ArtistEntity> = emptyList(),
) : LocalItem() {
    override val id: String get() = song.id
}
