/*
 * Returns the constant true from LocalPlaylistViewModel_HiltModules.KeyModule as a Boolean. create
 * always hands back one shared instance, because the factory holds no state.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, on first access, so INSTANCE is built a single time and reused
   * by every create.
   */
  private static final class InstanceHolder {
    static final LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
