/*
 * Binds one playlist to a selection callback, giving a no-argument action that calls onSelect with
 * it.
 */
package com.obdenix.music.ui.menu

import com.obdenix.spotify.models.SpotifyPlaylist

internal class PlaylistSelectAction(
    private val onSelect: (SpotifyPlaylist) -> Unit,
    private val playlist: SpotifyPlaylist,
) : () -> Unit {
    override fun invoke() {
        onSelect(playlist)
    }
}
