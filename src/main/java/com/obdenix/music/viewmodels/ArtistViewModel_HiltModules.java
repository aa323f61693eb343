/*
 * Adds ArtistViewModel to two class-keyed Dagger maps: a constant true flag from KeyModule, and
 * the view model itself, bound as ViewModel, from BindsModule.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistViewModel_HiltModules {
  private ArtistViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArtistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistViewModel.class)
    public abstract ViewModel binds(ArtistViewModel vm);
  }
}
