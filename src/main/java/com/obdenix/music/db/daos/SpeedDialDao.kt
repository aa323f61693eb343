/*
 * Declares the speed dial item store: a live newest-first query, an upsert and a delete by id,
 * implemented by SpeedDialDao_Impl.
 */
package com.obdenix.music.db.daos

import com.obdenix.music.db.entities.SpeedDialItem
import kotlinx.coroutines.flow.Flow

interface SpeedDialDao {
    /** Every speed dial item, newest first; emits again whenever speed_dial_item changes. */
    fun getAll(): Flow<List<SpeedDialItem>>

    /** Inserts the item, replacing the row stored for its id. */
    suspend fun insert(item: SpeedDialItem)

    suspend fun delete(id: String)
}
