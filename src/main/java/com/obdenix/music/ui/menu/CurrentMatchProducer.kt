/*
 * Loads the stored match record for a Spotify track, by its id, into Compose state as a single
 * one-time lookup.
 */
package com.obdenix.music.ui.menu

import androidx.compose.runtime.ProduceStateScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.SpotifyMatchEntity
import com.obdenix.spotify.models.SpotifyTrack

/**
 * The state keeps its initial value until the database call returns.
 */
internal suspend fun ProduceStateScope<SpotifyMatchEntity?>.currentMatchProducer(
    database: MusicDatabase,
    track: SpotifyTrack,
) {
    value = database.getSpotifyMatch(track.id)
}
