/*
 * Yields the boolean key-map entry for AutoPlaylistViewModel by delegating to KeyModule.provide(),
 * and returns the same factory object from every create() call.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class AutoPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is constructed when this nested class is first accessed through
   * create().
   */
  private static final class InstanceHolder {
    static final AutoPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
