/*
 * Holds the same class name string as the binds key, used for the boolean map so both entries
 * share a key.
 */
package com.obdenix.music.viewmodels;

public final class OnlineSearchSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel";

  @SuppressWarnings("unused")
  static OnlineSearchSuggestionViewModel keepFieldType;
}
