/*
 * Key string for the boolean flag map; it matches the binds key for OnlineSearchViewModel.
 */
package com.obdenix.music.viewmodels;

public final class OnlineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlineSearchViewModel";

  @SuppressWarnings("unused")
  static OnlineSearchViewModel keepFieldType;
}
