/*
 * Enters OnlineSearchSuggestionViewModel into a ViewModel map and a boolean map, both keyed by its
 * class, with the class named lazily as a string.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlineSearchSuggestionViewModel_HiltModules {
  private OnlineSearchSuggestionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; it tells Dagger to use the existing
     * OnlineSearchSuggestionViewModel binding as the ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnlineSearchSuggestionViewModel.class)
    public abstract ViewModel binds(OnlineSearchSuggestionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnlineSearchSuggestionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
