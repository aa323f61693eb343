/*
 * Produces ArtistSongsViewModel's key-map boolean by forwarding to KeyModule.provide(), and hands
 * one shared factory object to every create() call.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArtistSongsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first use, so the single INSTANCE exists only once create() has
   * been called.
   */
  private static final class InstanceHolder {
    static final ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistSongsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
