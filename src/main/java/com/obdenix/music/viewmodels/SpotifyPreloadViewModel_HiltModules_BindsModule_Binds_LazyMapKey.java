/*
 * Provides the string form of the lazy class key for the preload entry in BindsModule, along with
 * a field typed to that class.
 */
package com.obdenix.music.viewmodels;

public final class SpotifyPreloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.SpotifyPreloadViewModel";

  @SuppressWarnings("unused")
  static SpotifyPreloadViewModel keepFieldType;
}
