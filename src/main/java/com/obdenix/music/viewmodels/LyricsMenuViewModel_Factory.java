/*
 * Creates LyricsMenuViewModel objects from three providers: LyricsHelper, MusicDatabase and
 * NetworkConnectivityObserver. create stores the providers in a new factory without calling them.
 * Each get then resolves all three, in the constructor's order, and passes them to newInstance.
 */
package com.obdenix.music.viewmodels;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.lyrics.LyricsHelper;
import com.obdenix.music.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LyricsMenuViewModel_Factory implements Factory<LyricsMenuViewModel> {
  private final Provider<LyricsHelper> lyricsHelperProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityProvider;

  private LyricsMenuViewModel_Factory(Provider<LyricsHelper> lyricsHelperProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    this.lyricsHelperProvider = lyricsHelperProvider;
    this.databaseProvider = databaseProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsMenuViewModel get() {
    // The providers are asked for values on every call, and the view model is built with new each
    // time, so two get calls never return the same object.
    return newInstance(lyricsHelperProvider.get(), databaseProvider.get(), networkConnectivityProvider.get());
  }

  /**
   * Provider calls happen later, in get, so providers whose values are not yet ready when create
   * runs are still accepted here.
   */
  public static LyricsMenuViewModel_Factory create(Provider<LyricsHelper> lyricsHelperProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    return new LyricsMenuViewModel_Factory(lyricsHelperProvider, databaseProvider, networkConnectivityProvider);
  }

  /**
   * Callers holding a helper, database and connectivity observer can construct the view model
   * directly through this method and skip the providers.
   */
  public static LyricsMenuViewModel newInstance(LyricsHelper lyricsHelper, MusicDatabase database,
      NetworkConnectivityObserver networkConnectivity) {
    return new LyricsMenuViewModel(lyricsHelper, database, networkConnectivity);
  }
}
