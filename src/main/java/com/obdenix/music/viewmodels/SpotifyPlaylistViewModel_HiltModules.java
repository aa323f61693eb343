/*
 * Registers the Spotify playlist view model in two Dagger map multibindings keyed lazily by its
 * class. KeyModule adds a constant true, and BindsModule adds the instance typed as ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpotifyPlaylistViewModel_HiltModules {
  private SpotifyPlaylistViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so this map's entries differ only in their class keys.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpotifyPlaylistViewModel.class)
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
    @LazyClassKey(SpotifyPlaylistViewModel.class)
    public abstract ViewModel binds(SpotifyPlaylistViewModel vm);
  }
}
