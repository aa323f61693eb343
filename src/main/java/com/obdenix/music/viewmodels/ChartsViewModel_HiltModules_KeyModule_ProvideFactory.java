/*
 * Wraps KeyModule.provide(), which always returns true, in a Dagger Factory of Boolean; create()
 * returns one lazily built shared instance and get() boxes that value on each call.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class ChartsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChartsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChartsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChartsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
