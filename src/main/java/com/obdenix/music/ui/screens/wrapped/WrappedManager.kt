/*
 * Computes one year's listening summary from the database and keeps it in a StateFlow for the
 * Wrapped screens. `prepare` must run before `data` is non-null. It derives the year's bounds in
 * the device zone, queries total play time and the top songs and artists, and picks a tease by
 * minute range. `markSeen` records in the DataStore that Wrapped was opened. The manager reaches
 * composition through `localWrappedManager`.
 */
package com.obdenix.music.ui.screens.wrapped

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.datastore.preferences.core.edit
import com.obdenix.music.R
import com.obdenix.music.constants.wrappedSeenKey
import com.obdenix.music.db.DatabaseDao
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.utils.dataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.time.ZoneId

/** The minutes tease: the range the minutes fall in and the text shown for it. */
data class MessagePair(val range: LongRange, val tease: String)

/** What Wrapped shows, computed from the listening events of its year. */
data class WrappedData(
    val minutes: Long,
    val messagePair: MessagePair,
    val topSongs: List<Song>,
    val topArtists: List<ArtistEntity>,
)

/**
 * Reading it without a provider throws. Because it is static, changing the provided manager
 * recomposes everything below the provider.
 */
val localWrappedManager = staticCompositionLocalOf<WrappedManager> { error("No WrappedManager provided") }

class WrappedManager(
    private val databaseDao: DatabaseDao,
    private val context: Context,
) {
    private val _data = MutableStateFlow<WrappedData?>(null)

    /** Null until [prepare] has run. */
    val data: StateFlow<WrappedData?> = _data

    /** Reads the events of the year that `wrapped_year` names (local time) from the database. */
    suspend fun prepare() {
        // `toInt` throws `NumberFormatException` if the resource is not a plain number.
        val year = context.getString(R.string.wrapped_year).toInt()
        val zone = ZoneId.systemDefault()
        // `from` and `to` form a half-open range: midnight on 1 January of the year, up to
        // midnight on 1 January of the next year, in the device zone, so the whole local calendar
        // year is covered.
        val from = LocalDate.of(year, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli()
        val to = LocalDate.of(year + 1, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli()
        // Integer division drops partial minutes, so 119999 ms gives 1.
        val minutes = databaseDao.totalPlayTime(from, to) / 60_000
        // `first` throws `NoSuchElementException` if no range holds the minutes. The ranges cover
        // 0 up to `Long.MAX_VALUE`, so only a negative total misses. 1500 minutes falls in 1_000
        // until 10_000, and 1500 is formatted into that tease.
        _data.value = WrappedData(
            minutes = minutes,
            messagePair = teases.first { minutes in it.first }.let { (range, tease) -> MessagePair(range, context.getString(tease, minutes)) },
            topSongs = databaseDao.mostPlayedSongs(from, to, TOP_COUNT),
            topArtists = databaseDao.mostPlayedArtists(from, to, TOP_COUNT),
        )
    }

    /** Wrapped has been opened: the Home card hides unless showWrappedCardKey keeps it. */
    suspend fun markSeen() {
        context.dataStore.edit { it[wrappedSeenKey] = true }
    }

    private companion object {
        /**
         * How many songs and artists are asked for each.
         */
        const val TOP_COUNT = 5
        /**
         * `until` excludes its end, so 999 minutes is few, 1000 is some and 10000 is many.
         */
        val teases: List<Pair<LongRange, Int>> = listOf(
            0L until 1_000L to R.string.wrapped_tease_few,
            1_000L until 10_000L to R.string.wrapped_tease_some,
            10_000L..Long.MAX_VALUE to R.string.wrapped_tease_many,
        )
    }
}
