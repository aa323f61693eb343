/*
 * Holds the string key for LyricsMenuViewModel in the KeyModule map and a field of that class.
 */
package com.obdenix.music.viewmodels;

public final class LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LyricsMenuViewModel";

  static LyricsMenuViewModel keepFieldType;
}
