/*
 * Registers ArtistSongsViewModel in two Dagger maps keyed by its class. KeyModule contributes a
 * constant true entry, and BindsModule maps the same class key to the injected instance, typed as
 * the base ViewModel.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistSongsViewModel_HiltModules {
  private ArtistSongsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the presence of the class key carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArtistSongsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method needs no body, because Dagger uses the parameter's binding directly as the map
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ArtistSongsViewModel.class)
    public abstract ViewModel binds(ArtistSongsViewModel vm);
  }
}
