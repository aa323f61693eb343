/*
 * Builds a DownloadUtil from five Dagger-provided dependencies: a Context, the app's
 * MusicDatabase, a media3 DatabaseProvider and two SimpleCache instances. create stores the five
 * providers, and get resolves them in order and hands the results to newInstance, which calls the
 * constructor. The same DownloadUtil type is then consumed by ExoDownloadService_MembersInjector
 * and MediaLibrarySessionCallback_Factory.
 */
package com.obdenix.music.playback;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadUtil_Factory implements Factory<DownloadUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  /**
   * Supplies the media3 DatabaseProvider, a different type from the MusicDatabase behind
   * databaseProvider; only the type tells the two apart.
   */
  private final Provider<DatabaseProvider> databaseProvider2;

  /**
   * Both cache providers have the type Provider<SimpleCache>, so only argument position separates
   * download cache from player cache; swapping them in create or newInstance still compiles but
   * hands DownloadUtil the wrong cache.
   */
  private final Provider<SimpleCache> downloadCacheProvider;

  private final Provider<SimpleCache> playerCacheProvider;

  private DownloadUtil_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DatabaseProvider> databaseProvider2,
      Provider<SimpleCache> downloadCacheProvider, Provider<SimpleCache> playerCacheProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.databaseProvider2 = databaseProvider2;
    this.downloadCacheProvider = downloadCacheProvider;
    this.playerCacheProvider = playerCacheProvider;
  }

  @Override
  public DownloadUtil get() {
    // Arguments follow the constructor's order: Context, MusicDatabase, DatabaseProvider, download
    // cache, then player cache.
    return newInstance(contextProvider.get(), databaseProvider.get(), databaseProvider2.get(), downloadCacheProvider.get(), playerCacheProvider.get());
  }

  public static DownloadUtil_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DatabaseProvider> databaseProvider2,
      Provider<SimpleCache> downloadCacheProvider, Provider<SimpleCache> playerCacheProvider) {
    return new DownloadUtil_Factory(contextProvider, databaseProvider, databaseProvider2, downloadCacheProvider, playerCacheProvider);
  }

  public static DownloadUtil newInstance(Context context, MusicDatabase database,
      DatabaseProvider databaseProvider, SimpleCache downloadCache, SimpleCache playerCache) {
    return new DownloadUtil(context, database, databaseProvider, downloadCache, playerCache);
  }
}
