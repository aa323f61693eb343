/*
 * Registers the Spotify view model in two Dagger map multibindings keyed lazily by its class.
 * KeyModule contributes true, and BindsModule contributes the instance typed as ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpotifyViewModel_HiltModules {
  private SpotifyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true, so this map's entries differ only by their class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpotifyViewModel.class)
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
    @LazyClassKey(SpotifyViewModel.class)
    public abstract ViewModel binds(SpotifyViewModel vm);
  }
}
