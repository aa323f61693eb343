/*
 * Supplies ArtistItemsViewModel's boolean key-map entry by delegating to KeyModule.provide(), and
 * shares a single factory instance among all callers of create().
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArtistItemsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder on first access, so INSTANCE is built when create() is
   * first called.
   */
  private static final class InstanceHolder {
    static final ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
