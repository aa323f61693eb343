/*
 * Gives Song and Artist one supertype keyed by a string id.
 */
package com.obdenix.music.db.entities

/** A library row that lists and menus handle alike: a [Song] or an [Artist]. */
sealed class LocalItem {
    abstract val id: String
}
