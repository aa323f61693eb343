/*
 * Records the fully qualified class name that the Binds entry's lazy class key stands for.
 */
package com.obdenix.music.viewmodels;

public final class LibraryPlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LibraryPlaylistsViewModel";

  static LibraryPlaylistsViewModel keepFieldType;
}
