/*
 * Keeps the fully qualified OnlineSearchSuggestionViewModel name as the ViewModel map key, next to
 * a field of that type.
 */
package com.obdenix.music.viewmodels;

public final class OnlineSearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel";

  @SuppressWarnings("unused")
  static OnlineSearchSuggestionViewModel keepFieldType;
}
