/*
 * Holds the class name that keys AccountViewModel's ViewModel entry in the lazily keyed map.
 */
package com.obdenix.music.viewmodels;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.AccountViewModel";
}
