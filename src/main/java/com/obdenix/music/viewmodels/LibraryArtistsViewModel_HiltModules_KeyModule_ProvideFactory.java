/*
 * Presents LibraryArtistsViewModel_HiltModules.KeyModule.provide(), which returns true, as a
 * Dagger Factory of Boolean; create() gives back one instance created lazily on first use, and
 * get() boxes the value.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryArtistsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
