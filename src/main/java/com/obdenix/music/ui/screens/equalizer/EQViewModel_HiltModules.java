/*
 * Registers EQViewModel in two maps keyed by class. BindsModule maps the class to its ViewModel
 * instance, and KeyModule maps it to a constant marker.
 */
package com.obdenix.music.ui.screens.equalizer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EQViewModel_HiltModules {
  private EQViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EQViewModel.class)
    public abstract ViewModel binds(EQViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EQViewModel.class)
    public static boolean provide() {
      // The value has no meaning of its own; only the presence of the key matters.
      return true;
    }
  }
}
