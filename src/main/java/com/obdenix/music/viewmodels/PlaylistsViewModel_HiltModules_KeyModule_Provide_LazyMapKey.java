/*
 * Key string for the boolean map, identical to the binds key for PlaylistsViewModel.
 */
package com.obdenix.music.viewmodels;

public final class PlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.PlaylistsViewModel";

  @SuppressWarnings("unused")
  static PlaylistsViewModel keepFieldType;
}
