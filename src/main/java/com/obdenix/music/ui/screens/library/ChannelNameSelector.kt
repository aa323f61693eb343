/*
 * Function object that returns an artist entity's name as a CharSequence.
 */
package com.obdenix.music.ui.screens.library

import com.obdenix.music.db.entities.ArtistEntity

internal object ChannelNameSelector : (ArtistEntity) -> CharSequence {
    override fun invoke(artist: ArtistEntity) = artist.name
}
