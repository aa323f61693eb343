/*
 * Registers OnlinePlaylistViewModel in two maps keyed by its class: one binds it as a ViewModel,
 * the other holds a boolean flag under the same key.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlinePlaylistViewModel_HiltModules {
  private OnlinePlaylistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so no body runs: Dagger reads the signature and reuses the view model's own
     * binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnlinePlaylistViewModel.class)
    public abstract ViewModel binds(OnlinePlaylistViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnlinePlaylistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
