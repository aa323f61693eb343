/*
 * Registers PlaylistsViewModel under its class key twice: as a ViewModel in one map and as a true
 * flag in another.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistsViewModel_HiltModules {
  private PlaylistsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger takes the PlaylistsViewModel binding and places it in the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlaylistsViewModel.class)
    public abstract ViewModel binds(PlaylistsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
