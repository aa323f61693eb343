/*
 * Wraps an ArtistEntity as a LocalItem that takes its id.
 */
package com.obdenix.music.db.entities

data class Artist(
    val artist: ArtistEntity,
) : LocalItem() {
    override val id: String get() = artist.id
}
