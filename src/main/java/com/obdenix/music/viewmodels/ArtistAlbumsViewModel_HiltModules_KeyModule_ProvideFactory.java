/*
 * Supplies ArtistAlbumsViewModel's KeyModule marker. get() boxes the true from
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArtistAlbumsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance once, when create() first loads the holder.
     */
    static final ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistAlbumsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
