/*
 * Exposes KeyModule's constant true through a Dagger Factory. Both get and provide forward to
 * KeyModule.provide, so each call returns true.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class SpotifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns a shared instance, since the factory has no state.
   */
  public static SpotifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpotifyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, lazily, when the holder class first initializes.
   */
  private static final class InstanceHolder {
    static final SpotifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
