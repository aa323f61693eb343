/*
 * Provides the string form of the lazy class key for the playlist entry in KeyModule, and a field
 * typed to that class.
 */
package com.obdenix.music.viewmodels;

public final class SpotifyPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.SpotifyPlaylistViewModel";

  @SuppressWarnings("unused")
  static SpotifyPlaylistViewModel keepFieldType;
}
