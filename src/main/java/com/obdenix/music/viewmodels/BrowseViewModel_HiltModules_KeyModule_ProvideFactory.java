/*
 * Supplies the BrowseViewModel key-map boolean through KeyModule.provide(), and returns one shared
 * factory from create().
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class BrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder is first touched, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final BrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
