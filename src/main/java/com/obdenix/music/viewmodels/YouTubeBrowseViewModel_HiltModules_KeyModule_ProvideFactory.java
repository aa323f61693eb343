/*
 * Exposes the key-module value for YouTubeBrowseViewModel as a Dagger Factory; get boxes the
 * boolean returned by KeyModule.provide, which is always true.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder creates one shared factory on first access, relying on class
    // initialization to make that single creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YouTubeBrowseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
