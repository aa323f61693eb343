package com.obdenix.music.viewmodels;

/**
 * A reference to a class to be used as a key in a multibinder map.
 */
public final class ArtistItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key is the view model's class name held as a string, so this string must match
   * ArtistItemsViewModel's fully qualified name.
   */
  static ArtistItemsViewModel keepFieldType;

  /**
   * A reference to a lazy class to be used as a key in a multibinder map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.ArtistItemsViewModel";
}
