/*
 * Holds the class name that keys EQViewModel's ViewModel entry in the lazily keyed map.
 */
package com.obdenix.music.ui.screens.equalizer;

public final class EQViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EQViewModel keepFieldType;

  /**
   * Must equal EQViewModel's fully qualified name, because a lazy class key matches by name.
   */
  public static String lazyClassKeyName = "com.obdenix.music.ui.screens.equalizer.EQViewModel";
}
