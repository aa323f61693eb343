/*
 * Adds OnlinePodcastViewModel to two class-keyed maps: the binds module maps it as a ViewModel,
 * and the key module maps its class to true.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlinePodcastViewModel_HiltModules {
  private OnlinePodcastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so no body runs; the parameter's own binding becomes the map value under the
     * lazily named class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnlinePodcastViewModel.class)
    public abstract ViewModel binds(OnlinePodcastViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnlinePodcastViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
