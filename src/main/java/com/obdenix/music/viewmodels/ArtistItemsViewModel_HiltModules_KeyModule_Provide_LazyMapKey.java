package com.obdenix.music.viewmodels;

/**
 * A reference to a lazy class to be used as a key in a multibinder map.
 */
public final class ArtistItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This key string must stay identical to the one in the BindsModule key so both maps use the
   * same entry.
   */
  static ArtistItemsViewModel keepFieldType;

  /**
   * A reference to a lazy class to be used as a key in a multibinder map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.ArtistItemsViewModel";
}
