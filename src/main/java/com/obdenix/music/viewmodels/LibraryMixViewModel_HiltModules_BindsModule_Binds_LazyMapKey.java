/*
 * Records the fully qualified name behind the Binds entry's lazy class key.
 */
package com.obdenix.music.viewmodels;

public final class LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LibraryMixViewModel";

  static LibraryMixViewModel keepFieldType;
}
