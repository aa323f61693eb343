/*
 * Registers AlbumViewModel in two class-keyed maps. BindsModule maps the class to its ViewModel
 * instance, and KeyModule maps it to a constant true marker.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumViewModel.class)
    public abstract ViewModel binds(AlbumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumViewModel.class)
    public static boolean provide() {
      // The value is constant; only the key carries the registration.
      return true;
    }
  }
}
