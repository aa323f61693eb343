package com.obdenix.music.viewmodels;

/**
 * A reference to a lazy class to be used as a key in a multibinder map.
 */
public final class ArtistSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must stay identical to the BindsModule key string for ArtistSongsViewModel.
   */
  static ArtistSongsViewModel keepFieldType;

  /**
   * A reference to a lazy class to be used as a key in a multibinder map.
   */
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.ArtistSongsViewModel";
}
