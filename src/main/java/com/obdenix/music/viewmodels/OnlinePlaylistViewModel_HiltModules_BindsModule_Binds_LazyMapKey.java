/*
 * Pairs the map key string for the ViewModel binding with a field whose declared type is
 * OnlinePlaylistViewModel.
 */
package com.obdenix.music.viewmodels;

public final class OnlinePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlinePlaylistViewModel";

  @SuppressWarnings("unused")
  static OnlinePlaylistViewModel keepFieldType;
}
