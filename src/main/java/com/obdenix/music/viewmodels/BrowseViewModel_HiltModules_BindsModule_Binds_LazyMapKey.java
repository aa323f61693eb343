package com.obdenix.music.viewmodels;

/**
 * A reference to a class to be used as a key in a multibinder map.
 */
public final class BrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string must equal BrowseViewModel's fully qualified name.
   */
  static BrowseViewModel keepFieldType;

  /**
   * A reference to a lazy class to be used as a key in a multibinder map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.BrowseViewModel";
}
