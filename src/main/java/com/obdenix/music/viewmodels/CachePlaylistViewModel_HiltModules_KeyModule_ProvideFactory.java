/*
 * Exposes the value of CachePlaylistViewModel_HiltModules.KeyModule.provide() as a Dagger Factory
 * of Boolean for the CachePlaylistViewModel map key; create() hands back one shared instance, and
 * get() boxes that value on each call.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CachePlaylistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
