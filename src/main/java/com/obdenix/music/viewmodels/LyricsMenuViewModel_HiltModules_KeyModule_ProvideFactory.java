/*
 * Boxes the constant true from LyricsMenuViewModel_HiltModules.KeyModule.provide for use as a
 * Boolean factory. create always returns the single holder-owned instance.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LyricsMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LyricsMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LyricsMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create first initializes this holder, and is shared by every
   * later call.
   */
  private static final class InstanceHolder {
    static final LyricsMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LyricsMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
