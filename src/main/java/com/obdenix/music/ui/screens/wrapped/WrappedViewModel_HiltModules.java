/*
 * Registers WrappedViewModel in two maps keyed by class. BindsModule maps the class to its
 * ViewModel instance, and KeyModule maps it to a constant true marker.
 */
package com.obdenix.music.ui.screens.wrapped;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WrappedViewModel_HiltModules {
  private WrappedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WrappedViewModel.class)
    public abstract ViewModel binds(WrappedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WrappedViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters here, not this constant value.
      return true;
    }
  }
}
