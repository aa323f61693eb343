package com.obdenix.music.viewmodels;

/**
 * A reference to a class to be used as a key in a multibinder map.
 */
public final class ArtistSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string must equal ArtistSongsViewModel's fully qualified name, or the two entries no
   * longer match.
   */
  static ArtistSongsViewModel keepFieldType;

  /**
   * A reference to a lazy class to be used as a key in a multibinder map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.ArtistSongsViewModel";
}
