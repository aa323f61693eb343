/*
 * Registers ArtistAlbumsViewModel in two class-keyed maps. BindsModule maps the class to its
 * ViewModel instance, and KeyModule maps it to a constant true marker.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistAlbumsViewModel_HiltModules {
  private ArtistAlbumsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistAlbumsViewModel.class)
    public abstract ViewModel binds(ArtistAlbumsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArtistAlbumsViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
