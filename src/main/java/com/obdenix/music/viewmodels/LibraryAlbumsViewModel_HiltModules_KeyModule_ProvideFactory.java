/*
 * Delivers LibraryAlbumsViewModel_HiltModules.KeyModule.provide(), always true, as a Dagger
 * Factory of Boolean; create() returns a single instance built on first access, and get() boxes
 * the value each time.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryAlbumsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryAlbumsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
