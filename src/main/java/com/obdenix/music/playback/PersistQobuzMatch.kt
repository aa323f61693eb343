package com.obdenix.music.playback

import com.obdenix.music.db.entities.QobuzMatchEntity
import com.obdenix.music.qobuz.QobuzAudioProvider

/**
 * Persist the Qobuz match. The match row is always upserted; the resolved ISRC
 * is stored only when it is non-null and differs from the previous one.
 */
suspend fun persistQobuzMatch(
    service: MusicService,
    mediaId: String,
    qobuzResolved: QobuzAudioProvider.Resolved,
    resolvedIsrc: String?,
    previousIsrc: String?,
) {
    // The match upsert and ISRC update run inside one query block.
    service.database.query {
        upsertQobuzMatch(
            QobuzMatchEntity(
                mediaId,
                qobuzResolved.trackId,
                qobuzResolved.hires,
                qobuzResolved.bitDepth,
                qobuzResolved.samplingRateKhz,
            ),
        )
        // A null ISRC never clears the stored one, and an unchanged ISRC skips the write.
        if (resolvedIsrc != null && resolvedIsrc != previousIsrc) {
            setSongIsrc(mediaId, resolvedIsrc)
        }
    }
}
