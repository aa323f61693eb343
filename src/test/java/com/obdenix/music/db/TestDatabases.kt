/*
 * Calls a suspend read repeatedly, every 20 ms, until the predicate accepts its value, and fails
 * with a timeout after 5 seconds.
 */
package com.obdenix.music.db

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/** Retries [read] until it gives a value [done] accepts; query { } runs on another thread. */
internal suspend fun <T> awaitValue(read: suspend () -> T, done: (T) -> Boolean): T =
    withTimeout(5_000) {
        var value = read()
        while (!done(value)) {
            delay(20)
            value = read()
        }
        value
    }
