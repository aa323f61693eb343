/*
 * Holds the class name that keys ArtistAlbumsViewModel's ViewModel entry in the lazily keyed map.
 */
package com.obdenix.music.viewmodels;

public final class ArtistAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ArtistAlbumsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.ArtistAlbumsViewModel";
}
