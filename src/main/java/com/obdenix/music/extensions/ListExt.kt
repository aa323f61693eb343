package com.obdenix.music.extensions

/** This list, or a reversed view of it when [reversed] holds. */
fun <T> List<T>.reversed(reversed: Boolean): List<T> = if (reversed) asReversed() else this
