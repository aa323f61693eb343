/*
 * Stores the LocalSearchViewModel class name as a map-key string, with a field of that class type.
 */
package com.obdenix.music.viewmodels;

public final class LocalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LocalSearchViewModel";

  static LocalSearchViewModel keepFieldType;
}
