/*
 * Adds LibraryArtistsViewModel to two Hilt maps under its class key. BindsModule exposes the
 * concrete view model as a ViewModel, and KeyModule stores a constant true value under that same
 * key.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryArtistsViewModel_HiltModules {
  private LibraryArtistsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryArtistsViewModel.class)
    public abstract ViewModel binds(LibraryArtistsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryArtistsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
