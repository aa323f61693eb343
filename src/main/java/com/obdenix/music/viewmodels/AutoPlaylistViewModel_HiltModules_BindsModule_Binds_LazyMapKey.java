package com.obdenix.music.viewmodels;

/**
 * A reference to a class to be used as a key in a multibinder map.
 */
public final class AutoPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string must equal AutoPlaylistViewModel's fully qualified name, or the two entries no
   * longer match.
   */
  static AutoPlaylistViewModel keepFieldType;

  /**
   * A reference to a lazy class to be used as a key in a multibinder map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.AutoPlaylistViewModel";
}
