/*
 * Records the fully qualified name behind the Binds entry's lazy class key.
 */
package com.obdenix.music.viewmodels;

public final class ListenTogetherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.ListenTogetherViewModel";

  static ListenTogetherViewModel keepFieldType;
}
