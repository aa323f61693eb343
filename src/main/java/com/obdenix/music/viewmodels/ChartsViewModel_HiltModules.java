/*
 * Registers ChartsViewModel with Hilt in two maps keyed by its class. BindsModule puts the view
 * model under the ViewModel type, and KeyModule puts a constant true flag under the same class
 * key.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChartsViewModel_HiltModules {
  private ChartsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChartsViewModel.class)
    public abstract ViewModel binds(ChartsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChartsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
