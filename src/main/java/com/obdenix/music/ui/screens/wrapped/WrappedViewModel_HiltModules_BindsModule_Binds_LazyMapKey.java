/*
 * Holds the class name that keys WrappedViewModel's ViewModel entry in the lazily keyed map.
 */
package com.obdenix.music.ui.screens.wrapped;

public final class WrappedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WrappedViewModel keepFieldType;

  /**
   * Must equal WrappedViewModel's fully qualified name, because a lazy class key matches by name.
   */
  public static String lazyClassKeyName = "com.obdenix.music.ui.screens.wrapped.WrappedViewModel";
}
