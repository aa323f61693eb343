/*
 * Binds OnlineSearchViewModel into a ViewModel map and sets a true flag for it in a boolean map,
 * both under its class key.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlineSearchViewModel_HiltModules {
  private OnlineSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the view model from its own binding and stores it as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnlineSearchViewModel.class)
    public abstract ViewModel binds(OnlineSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnlineSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
