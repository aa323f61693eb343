package com.obdenix.music.db

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

// AppModule: the di package does not compile in the db worktree yet. Once it does, replace the
// body with AppModule.provideInternalDatabase(context); this is the same builder call.
internal fun openInternalDatabase(context: Context): InternalDatabase =
    Room.databaseBuilder(context, InternalDatabase::class.java, "song.db").build()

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
