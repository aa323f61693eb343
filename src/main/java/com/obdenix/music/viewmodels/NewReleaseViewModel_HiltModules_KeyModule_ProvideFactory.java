/*
 * Supplies the value of the NewReleaseViewModel key module's provide method as a Factory of
 * Boolean, boxing the primitive in get. It needs no dependencies and uses one shared instance.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewReleaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create touches this class, and class
   * initialisation runs only once.
   */
  private static final class InstanceHolder {
    static final NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
