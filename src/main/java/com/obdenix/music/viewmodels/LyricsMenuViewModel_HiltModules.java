/*
 * Registers LyricsMenuViewModel under its class-name key in two maps. KeyModule adds a constant
 * true, and BindsModule adds the view model as a ViewModel value.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LyricsMenuViewModel_HiltModules {
  private LyricsMenuViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LyricsMenuViewModel.class)
    public static boolean provide() {
      // Only the key matters here; the value is the same for every call.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LyricsMenuViewModel.class)
    public abstract ViewModel binds(LyricsMenuViewModel vm);
  }
}
