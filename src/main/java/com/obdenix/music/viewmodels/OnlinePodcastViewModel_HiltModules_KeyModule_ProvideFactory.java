/*
 * Exposes the podcast key module's true flag as a Boolean factory. create hands back one shared
 * instance, and get boxes the result of provide.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class OnlinePodcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlinePodcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlinePodcastViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily, on first access to the holder class.
   */
  private static final class InstanceHolder {
    static final OnlinePodcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlinePodcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
