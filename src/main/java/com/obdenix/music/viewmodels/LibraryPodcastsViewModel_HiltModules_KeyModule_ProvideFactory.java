/*
 * Supplies the KeyModule map value for LibraryPodcastsViewModel as a Dagger factory. get boxes
 * what provide returns; provide delegates to KeyModule.provide, so the value is always true.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LibraryPodcastsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryPodcastsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared factory, built when the holder class first initializes.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryPodcastsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LibraryPodcastsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryPodcastsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
