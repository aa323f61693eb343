package com.obdenix.music.viewmodels;

/**
 * Holds the fully-qualified class name of the bindee, used as the key of its lazy map binding.
 */
public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This static field serves as an identifier for the bindee class name for the key in a map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.HistoryViewModel";

  /**
   * This static field serves to couple the key with the bindee type for type safety.
   */
  static HistoryViewModel keepFieldType = null;
}
