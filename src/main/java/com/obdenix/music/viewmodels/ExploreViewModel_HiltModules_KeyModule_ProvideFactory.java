/*
 * Serves ExploreViewModel_HiltModules.KeyModule.provide(), which always yields true, through a
 * Dagger Factory of Boolean; the single instance is built lazily on first use of create(), and
 * get() boxes the value.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class ExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
