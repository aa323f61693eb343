/*
 * Delegates every DatabaseDao method to the DAO that getDao returns once at construction. It adds
 * the speed dial DAO, a fire-and-forget transactional write helper and close.
 */
package com.obdenix.music.db

import com.obdenix.music.db.daos.SpeedDialDao

/** The app-wide database handle: the DAO methods plus write blocks run off the main thread. */
class MusicDatabase(
    private val delegate: InternalDatabase,
) : DatabaseDao by delegate.getDao() {
    val speedDialDao: SpeedDialDao
        get() = delegate.getSpeedDialDao()

    /**
     * Runs [block] on Room's query executor inside one transaction and returns at once. The block
     * calls the blocking DAO methods; its writes commit together or not at all.
     */
    fun query(block: MusicDatabase.() -> Unit) {
        delegate.queryExecutor.execute {
            // `this` is the MusicDatabase, so calls inside the block reach the delegated DAO
            // within the transaction.
            delegate.runInTransaction(Runnable { block(this) })
        }
    }

    fun close() = delegate.close()
}
