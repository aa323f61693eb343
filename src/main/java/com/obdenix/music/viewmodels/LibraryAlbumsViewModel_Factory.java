/*
 * Produces LibraryAlbumsViewModel instances for Dagger from a Context, the MusicDatabase and
 * SyncUtils. create() keeps the three providers, get() draws one value from each in that order,
 * and newInstance() builds a new view model from them.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryAlbumsViewModel_Factory implements Factory<LibraryAlbumsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibraryAlbumsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryAlbumsViewModel get() {
    // The providers are read again on each call, so two calls give two distinct view models; a
    // null provider given to create() throws NullPointerException here.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static LibraryAlbumsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new LibraryAlbumsViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryAlbumsViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils) {
    return new LibraryAlbumsViewModel(context, database, syncUtils);
  }
}
