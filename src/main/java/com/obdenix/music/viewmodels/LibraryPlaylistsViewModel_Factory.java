/*
 * Builds LibraryPlaylistsViewModel instances for injection from three providers that the factory
 * keeps for its whole life. The container calls create once with the providers, then calls get for
 * each new view model. get pulls a context, a database and a sync helper in that order and passes
 * them to newInstance, which callers can also use directly with values they already hold.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryPlaylistsViewModel_Factory implements Factory<LibraryPlaylistsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryPlaylistsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryPlaylistsViewModel get() {
    // Nothing is cached: each call asks all three providers again and constructs a new view model.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryPlaylistsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryPlaylistsViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryPlaylistsViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils) {
    return new LibraryPlaylistsViewModel(context, database, syncUtils);
  }
}
