/*
 * Adds LyricsViewModel to two maps keyed by class name. KeyModule adds a fixed true, and
 * BindsModule adds the view model under its ViewModel supertype.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LyricsViewModel_HiltModules {
  private LyricsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LyricsViewModel.class)
    public static boolean provide() {
      // The entry's value never changes, so its presence under the key is what counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LyricsViewModel.class)
    public abstract ViewModel binds(LyricsViewModel vm);
  }
}
