/*
 * Serves the playlists key module's true flag as a Boolean, from a single instance that every
 * create call returns.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, when the holder class first loads.
   */
  private static final class InstanceHolder {
    static final PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
