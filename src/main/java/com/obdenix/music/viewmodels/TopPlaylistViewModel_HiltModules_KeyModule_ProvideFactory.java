/*
 * Supplies the boolean key-module value for TopPlaylistViewModel as a Dagger Factory, delegating
 * every request to the module's static provide method.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class builds the one shared factory lazily, the first time create is
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
