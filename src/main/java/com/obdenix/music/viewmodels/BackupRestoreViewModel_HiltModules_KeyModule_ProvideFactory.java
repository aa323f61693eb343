/*
 * Returns BackupRestoreViewModel's key-map boolean by delegating to KeyModule.provide(), and
 * shares one factory instance across all create() calls.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupRestoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, which defers creating INSTANCE until create()
   * is first used.
   */
  private static final class InstanceHolder {
    static final BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
