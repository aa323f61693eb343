/*
 * Runs the given suspend block once and returns its value directly.
 */
package com.obdenix.music.playback

internal suspend fun <T> singleRestCall(block: suspend () -> T): T = block()
