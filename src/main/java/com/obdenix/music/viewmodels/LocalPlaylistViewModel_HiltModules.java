/*
 * Registers LocalPlaylistViewModel under its class-name key in two maps. KeyModule contributes a
 * fixed true, and BindsModule contributes the view model instance typed as ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocalPlaylistViewModel_HiltModules {
  private LocalPlaylistViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LocalPlaylistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds adds no body of its own: the LocalPlaylistViewModel it receives is the map value,
     * exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LocalPlaylistViewModel.class)
    public abstract ViewModel binds(LocalPlaylistViewModel vm);
  }
}
