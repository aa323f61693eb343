/*
 * Declares empty AutoMigrationSpec types for the listed version steps, each with only the
 * no-argument constructor that a step's spec field needs.
 */
package com.obdenix.music.db

import androidx.room.migration.AutoMigrationSpec

// Specs that the auto-migration steps build inline. Each step's SQL already does all renames and
// drops, so the specs declare no hooks and no extra work runs after their steps.

public class Migration5To6 : AutoMigrationSpec

/**
 * Each name gives its step, just as Migration10To11 and Migration12To13 are held by the
 * Migration(10, 11) and Migration(12, 13) steps.
 */
public class Migration6To7 : AutoMigrationSpec

public class Migration7To8 : AutoMigrationSpec

public class Migration9To10 : AutoMigrationSpec

public class Migration16To17 : AutoMigrationSpec

public class Migration18To19 : AutoMigrationSpec

public class Migration19To20 : AutoMigrationSpec

public class Migration20To21 : AutoMigrationSpec

public class Migration21To22 : AutoMigrationSpec

public class Migration29To30 : AutoMigrationSpec
