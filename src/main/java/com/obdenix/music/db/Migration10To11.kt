/*
 * Declares an auto-migration spec for schema 10 to 11 that overrides no hooks.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec

public class Migration10To11 : AutoMigrationSpec
