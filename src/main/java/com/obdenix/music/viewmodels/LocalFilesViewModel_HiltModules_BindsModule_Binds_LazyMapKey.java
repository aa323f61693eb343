/*
 * Holds the LocalFilesViewModel class name as a string map key, next to a field of that type.
 */
package com.obdenix.music.viewmodels;

public final class LocalFilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.LocalFilesViewModel";

  static LocalFilesViewModel keepFieldType;
}
