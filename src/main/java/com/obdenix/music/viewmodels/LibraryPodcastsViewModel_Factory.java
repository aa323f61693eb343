/*
 * Builds LibraryPodcastsViewModel instances for injection from three providers that the factory
 * keeps for its whole life. The container calls create once with the providers, then calls get
 * whenever the view model is requested. get fetches a context, a database and a sync helper and
 * forwards them to newInstance, which also serves callers that already hold those values.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryPodcastsViewModel_Factory implements Factory<LibraryPodcastsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryPodcastsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryPodcastsViewModel get() {
    // Each call goes back to all three providers and constructs a new view model; this factory
    // keeps no instance.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryPodcastsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryPodcastsViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryPodcastsViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils) {
    return new LibraryPodcastsViewModel(context, database, syncUtils);
  }
}
