package com.obdenix.music.viewmodels;

/**
 * Type-safe key for associating {@code ViewModel} bindings under module {@code KeyModule}.
 */
public final class TopPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field of the keyed type, so that TopPlaylistViewModel stays referenced.
   */
  static TopPlaylistViewModel keepFieldType;

  /**
   * The type-safe key for associating {@code ViewModel} bindings in module {@code KeyModule}.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.TopPlaylistViewModel";
}
