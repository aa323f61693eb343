/*
 * Supplies the KeyModule map value for LibraryMixViewModel as a Dagger factory. get boxes the
 * primitive from provide, which defers to KeyModule.provide and so is always true.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LibraryMixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryMixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, built on first use when the holder class initializes.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryMixViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LibraryMixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryMixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
