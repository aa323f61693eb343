/*
 * Registers the liked-songs view model in two Dagger map multibindings keyed lazily by its class.
 * KeyModule contributes a constant true, and BindsModule contributes the view model itself typed
 * as ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpotifyLikedSongsViewModel_HiltModules {
  private SpotifyLikedSongsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value never varies, so this map's entries are told apart only by their class keys.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpotifyLikedSongsViewModel.class)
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
    @LazyClassKey(SpotifyLikedSongsViewModel.class)
    public abstract ViewModel binds(SpotifyLikedSongsViewModel vm);
  }
}
