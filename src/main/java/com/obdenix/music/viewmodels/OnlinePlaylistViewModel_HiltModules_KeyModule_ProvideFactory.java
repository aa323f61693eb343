/*
 * Serves the key module's flag, which is always true, as a Boolean. Every create call gets the
 * same single instance.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class OnlinePlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlinePlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlinePlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, on first use of this holder, with thread safety from class initialisation.
   */
  private static final class InstanceHolder {
    static final OnlinePlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlinePlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
