/*
 * Adds ExploreViewModel to Hilt's view model maps under its class key. BindsModule exposes the
 * instance as a ViewModel, while KeyModule contributes a fixed true value under that same key.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExploreViewModel_HiltModules {
  private ExploreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExploreViewModel.class)
    public abstract ViewModel binds(ExploreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExploreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
