/*
 * Wraps LocalSearchViewModel_HiltModules.KeyModule.provide in a factory that boxes its constant
 * true. The factory has no fields, so create shares one instance from the holder class.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first touches it, and INSTANCE is set once at that
   * point.
   */
  private static final class InstanceHolder {
    static final LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
