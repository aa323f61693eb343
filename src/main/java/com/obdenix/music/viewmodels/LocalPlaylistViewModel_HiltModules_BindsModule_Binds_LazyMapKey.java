/*
 * Keeps the LocalPlaylistViewModel class name as a string key, with a field of that type.
 */
package com.obdenix.music.viewmodels;

public final class LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LocalPlaylistViewModel";

  static LocalPlaylistViewModel keepFieldType;
}
