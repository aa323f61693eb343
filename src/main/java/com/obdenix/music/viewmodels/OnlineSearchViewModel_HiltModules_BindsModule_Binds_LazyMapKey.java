/*
 * Holds OnlineSearchViewModel's fully qualified name as the ViewModel map key, beside a field of
 * that type.
 */
package com.obdenix.music.viewmodels;

public final class OnlineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlineSearchViewModel";

  @SuppressWarnings("unused")
  static OnlineSearchViewModel keepFieldType;
}
