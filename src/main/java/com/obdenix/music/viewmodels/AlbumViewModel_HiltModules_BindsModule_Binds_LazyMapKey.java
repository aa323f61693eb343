/*
 * Holds the class name that keys AlbumViewModel's ViewModel entry in the lazily keyed map.
 */
package com.obdenix.music.viewmodels;

public final class AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AlbumViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.AlbumViewModel";
}
