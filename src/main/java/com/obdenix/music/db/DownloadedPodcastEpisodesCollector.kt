/*
 * Collects lists of songs, sorts each list by title with a case- and accent-insensitive collator
 * for the default locale, and passes the sorted list downstream.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Song
import kotlinx.coroutines.flow.FlowCollector
import java.text.Collator
import java.util.Locale

/** [FlowCollector] that sorts podcast episodes with a locale-aware collator. */
class DownloadedPodcastEpisodesCollector(
    private val downstream: FlowCollector<List<Song>>,
) : FlowCollector<List<Song>> {
    override suspend fun emit(value: List<Song>) {
        // PRIMARY strength ignores case and accent differences, so "Éa" and "ea" compare equal and
        // stable sorting keeps their upstream order.
        val collator = Collator.getInstance(Locale.getDefault())
            .apply { strength = Collator.PRIMARY }
        // sortedWith is stable, so titles the collator treats as equal keep their incoming order.
        // The collator is rebuilt on each emission, so a locale change applies to the next list.
        downstream.emit(value.sortedWith(compareBy(collator) { it.song.title }))
    }
}
