/*
 * Holds PlaylistsViewModel's fully qualified name as the ViewModel map key, with a field of that
 * type.
 */
package com.obdenix.music.viewmodels;

public final class PlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.PlaylistsViewModel";

  @SuppressWarnings("unused")
  static PlaylistsViewModel keepFieldType;
}
