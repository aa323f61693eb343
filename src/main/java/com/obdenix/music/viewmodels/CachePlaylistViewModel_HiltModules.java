/*
 * Registers CachePlaylistViewModel in two Dagger maps keyed by its class. KeyModule adds a
 * constant true entry, and BindsModule adds the injected view model exposed as ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CachePlaylistViewModel_HiltModules {
  private CachePlaylistViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is fixed, so only the presence of the key matters to readers of this map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CachePlaylistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger generates the binding, and the parameter instance becomes the map value under the
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CachePlaylistViewModel.class)
    public abstract ViewModel binds(CachePlaylistViewModel vm);
  }
}
