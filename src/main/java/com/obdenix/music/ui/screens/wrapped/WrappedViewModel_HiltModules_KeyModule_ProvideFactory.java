/*
 * Supplies WrappedViewModel's KeyModule marker. get() boxes the true from KeyModule.provide(), and
 * create() returns one shared instance.
 */
package com.obdenix.music.ui.screens.wrapped;

import dagger.internal.Factory;

public final class WrappedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WrappedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WrappedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance once, when create() first loads the holder class.
     */
    static final WrappedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WrappedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
