/*
 * Holds the same class name string as the binds module's key class, for the boolean map, so the
 * two map entries share one key.
 */
package com.obdenix.music.viewmodels;

public final class OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlinePlaylistViewModel";

  @SuppressWarnings("unused")
  static OnlinePlaylistViewModel keepFieldType;
}
