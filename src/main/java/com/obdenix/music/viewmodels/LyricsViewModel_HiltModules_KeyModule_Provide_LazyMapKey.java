/*
 * Holds the KeyModule string key naming LyricsViewModel and a field of that class.
 */
package com.obdenix.music.viewmodels;

public final class LyricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LyricsViewModel";

  static LyricsViewModel keepFieldType;
}
