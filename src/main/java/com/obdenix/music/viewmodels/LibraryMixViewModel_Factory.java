/*
 * Builds LibraryMixViewModel instances for injection from three providers that the factory keeps
 * for its whole life. The container calls create once with the providers, then calls get whenever
 * a view model is needed. get pulls a context, a database and a sync helper from the providers and
 * passes them to newInstance, which can also be called directly with ready-made values.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryMixViewModel_Factory implements Factory<LibraryMixViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryMixViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryMixViewModel get() {
    // Every call asks each provider again and returns a fresh view model, because nothing is
    // cached in this factory.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryMixViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryMixViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryMixViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils) {
    return new LibraryMixViewModel(context, database, syncUtils);
  }
}
