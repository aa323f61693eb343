/*
 * Exposes KeyModule's constant true as a Dagger Factory. Both get and the static provide delegate
 * to KeyModule.provide, so each call yields true.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class SpotifyAlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, since the factory holds no state.
   */
  public static SpotifyAlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpotifyAlbumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create is first called, and JVM class initialization
   * makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final SpotifyAlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotifyAlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
