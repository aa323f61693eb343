/*
 * Sorts each incoming song list by title and emits the sorted copy to the wrapped downstream
 * collector.
 */
package com.obdenix.music.db

import com.obdenix.music.db.entities.Song
import kotlinx.coroutines.flow.FlowCollector
import java.text.Collator
import java.util.Locale

/** [FlowCollector] that sorts podcast episodes with a locale-aware collator. */
class LibraryMixEpisodesCollector(
    private val downstream: FlowCollector<List<Song>>,
) : FlowCollector<List<Song>> {
    override suspend fun emit(value: List<Song>) {
        // A collator is created on every emission, so a changed default locale applies from the
        // next emitted list.
        val collator = Collator.getInstance(Locale.getDefault())
            .apply { strength = Collator.PRIMARY }
        // PRIMARY strength ignores case and accents, so titles "abc" and "ÁBC" compare equal;
        // because sortedWith is stable, the two keep their upstream order.
        downstream.emit(value.sortedWith(compareBy(collator) { it.song.title }))
    }
}
