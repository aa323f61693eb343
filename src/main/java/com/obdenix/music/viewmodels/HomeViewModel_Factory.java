/*
 * Assembles HomeViewModel objects for Dagger from five dependencies: a Context, the MusicDatabase,
 * SyncUtils, WrappedManager and WrappedAudioService. create() only stores the providers, and
 * nothing is fetched until get(), which reads every provider once and hands the values to
 * newInstance(). Each get() therefore yields a new view model, while whether the dependencies
 * themselves are shared is up to the providers supplied.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.ui.screens.wrapped.WrappedAudioService;
import com.obdenix.music.ui.screens.wrapped.WrappedManager;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private final Provider<WrappedManager> wrappedManagerProvider;

  private final Provider<WrappedAudioService> wrappedAudioServiceProvider;

  private HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<WrappedManager> wrappedManagerProvider,
      Provider<WrappedAudioService> wrappedAudioServiceProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
    this.wrappedManagerProvider = wrappedManagerProvider;
    this.wrappedAudioServiceProvider = wrappedAudioServiceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in constructor order,
    // context first and wrapped audio service last; a null provider given to create() fails here
    // with a NullPointerException.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get(), wrappedManagerProvider.get(), wrappedAudioServiceProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<WrappedManager> wrappedManagerProvider,
      Provider<WrappedAudioService> wrappedAudioServiceProvider) {
    return new HomeViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider, wrappedManagerProvider, wrappedAudioServiceProvider);
  }

  /**
   * Builds the view model directly from values already at hand, bypassing the providers.
   */
  public static HomeViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils, WrappedManager wrappedManager, WrappedAudioService wrappedAudioService) {
    return new HomeViewModel(context, database, syncUtils, wrappedManager, wrappedAudioService);
  }
}
