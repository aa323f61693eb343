package com.obdenix.music.ui.screens.equalizer;

import dagger.internal.Factory;

/**
 * Supplies KeyModule's marker value. get() boxes the true returned by KeyModule.provide().
 * create() returns one shared instance held in a nested holder class.
 */
public final class EQViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EQViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EQViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance once, the first time create() touches the holder, and needs no
     * locking to do so.
     */
    static final EQViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EQViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
