/*
 * Builds LibrarySongsViewModel instances for injection from four providers that the factory keeps
 * for its whole life. The container calls create once with providers for a context, a database, a
 * download helper and a sync helper, then calls get whenever a view model is needed. get pulls one
 * value from each provider and passes them, in constructor order, to newInstance, which can also
 * be called directly.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.playback.DownloadUtil;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibrarySongsViewModel_Factory implements Factory<LibrarySongsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private LibrarySongsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibrarySongsViewModel get() {
    // A new view model is built on every call, and each provider is asked again; no result is held
    // between calls.
    return newInstance(contextProvider.get(), databaseProvider.get(), downloadUtilProvider.get(), syncUtilsProvider.get());
  }

  public static LibrarySongsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    return new LibrarySongsViewModel_Factory(contextProvider, databaseProvider, downloadUtilProvider, syncUtilsProvider);
  }

  /**
   * Parameter order must match the view model's constructor: context, database, download helper,
   * then sync helper.
   */
  public static LibrarySongsViewModel newInstance(Context context, MusicDatabase database,
      DownloadUtil downloadUtil, SyncUtils syncUtils) {
    return new LibrarySongsViewModel(context, database, downloadUtil, syncUtils);
  }
}
