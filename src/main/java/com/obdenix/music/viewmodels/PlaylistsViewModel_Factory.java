/*
 * Creates PlaylistsViewModel objects from a context, the music database and SyncUtils, each read
 * from its own provider. create records the providers, get reads them, and newInstance runs the
 * constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaylistsViewModel_Factory implements Factory<PlaylistsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private PlaylistsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  /**
   * Each call fetches fresh values from all three providers and builds a new view model; none is
   * reused.
   */
  @Override
  public PlaylistsViewModel get() {
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static PlaylistsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new PlaylistsViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  /**
   * Parameter order follows the constructor: context, database, sync utilities.
   */
  public static PlaylistsViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils) {
    return new PlaylistsViewModel(context, database, syncUtils);
  }
}
