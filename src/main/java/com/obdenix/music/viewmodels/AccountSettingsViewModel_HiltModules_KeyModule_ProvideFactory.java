/*
 * Supplies AccountSettingsViewModel's KeyModule marker. get() boxes the true from
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, on the first call to create(), without locking.
     */
    static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
