/*
 * Returns the search key module's true flag, boxed as a Boolean, from one instance that every
 * create call shares.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, when the holder class first loads.
   */
  private static final class InstanceHolder {
    static final OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
