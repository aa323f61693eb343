/*
 * Turns each Preferences snapshot from an upstream flow into a LyricsAnimationStyle by reading a
 * stored constant name, and passes that style on to the wrapped collector, once per snapshot.
 */
package com.obdenix.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.LyricsAnimationStyle
import kotlinx.coroutines.flow.FlowCollector

internal class LyricsAnimationStyleCollector<T>(private val collector: FlowCollector<LyricsAnimationStyle>, private val key: Preferences.Key<String>, private val defaultValue: LyricsAnimationStyle) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // T is unchecked, so any emitted value that is not Preferences throws ClassCastException here.
    val preferences = value as Preferences
    val name = preferences[key]
    // Missing or unknown stored names fall back to the default style
    collector.emit(
        name?.let {
          try {
            // valueOf needs an exact, case-sensitive constant name, such as saveEnumPreference
            // writes.
            LyricsAnimationStyle.valueOf(it)
          } catch (e: IllegalArgumentException) {
            defaultValue
          }
        } ?: defaultValue
    )
  }
}
