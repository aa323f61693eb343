/*
 * Registers the album view model in two Dagger map multibindings, both keyed lazily by the view
 * model class. KeyModule adds a constant true, and BindsModule adds the instance itself typed as
 * ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpotifyAlbumViewModel_HiltModules {
  private SpotifyAlbumViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a constant true, so entries in this map differ only by their class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpotifyAlbumViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpotifyAlbumViewModel.class)
    public abstract ViewModel binds(SpotifyAlbumViewModel vm);
  }
}
