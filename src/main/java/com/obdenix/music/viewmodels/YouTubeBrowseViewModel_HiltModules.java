/*
 * Declares two Dagger modules keyed by YouTubeBrowseViewModel: BindsModule maps that class to the
 * instance typed as a ViewModel, and KeyModule maps the same class to true.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YouTubeBrowseViewModel_HiltModules {
  private YouTubeBrowseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YouTubeBrowseViewModel.class)
    public abstract ViewModel binds(YouTubeBrowseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(YouTubeBrowseViewModel.class)
    public static boolean provide() {
      // The value is constant; the class key is the only thing that distinguishes this map entry.
      return true;
    }
  }
}
