package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Overrides the SupportSQLiteDatabase form of the hook, not the SQLiteConnection form.
 */
public class Migration12To13 : AutoMigrationSpec {
    // No extra work is needed after this migration.
    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }
}
