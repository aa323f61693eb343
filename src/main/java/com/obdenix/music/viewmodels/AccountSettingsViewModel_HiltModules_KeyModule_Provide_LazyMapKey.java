/*
 * Holds the class name that keys AccountSettingsViewModel's boolean marker entry in the lazily
 * keyed map.
 */
package com.obdenix.music.viewmodels;

public final class AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.AccountSettingsViewModel";
}
