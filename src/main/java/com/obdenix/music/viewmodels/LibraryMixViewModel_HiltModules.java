/*
 * Registers LibraryMixViewModel with Hilt through two Dagger modules that share one lazy class
 * key.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register {@link LibraryMixViewModel} in the view model map.
 */
public final class LibraryMixViewModel_HiltModules {
  private LibraryMixViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the injected view model into a map of ViewModel; with Binds no body runs and the bound
     * instance itself becomes the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LibraryMixViewModel.class)
    public abstract ViewModel binds(LibraryMixViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds true to a map of Boolean under the same class key, marking the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LibraryMixViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
