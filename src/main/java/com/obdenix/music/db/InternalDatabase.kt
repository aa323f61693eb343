/*
 * Declares the abstract Room database; MusicDatabase and AppModule reach its tables only through
 * the two DAO accessors declared here.
 */
package com.obdenix.music.db

import androidx.room.RoomDatabase
import com.obdenix.music.db.daos.SpeedDialDao

/**
 * The Room database (schema v38). [InternalDatabase_Impl] implements it and is found by name by
 * `Room.databaseBuilder`. The DAOs are functions, not properties, because the Impl overrides them.
 */
abstract class InternalDatabase : RoomDatabase() {
    abstract fun getDao(): DatabaseDao

    abstract fun getSpeedDialDao(): SpeedDialDao
}
