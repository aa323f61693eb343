/*
 * Builds CachePlaylistViewModel instances for Dagger from four providers: a Context, the
 * MusicDatabase, and two SimpleCache instances, one for the player and one for downloads. create()
 * builds the factory from them. get() reads each provider and passes the values to newInstance(),
 * which forwards them to the constructor in the same order.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CachePlaylistViewModel_Factory implements Factory<CachePlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  /**
   * The player and download caches share the type SimpleCache, so the compiler cannot catch these
   * two being swapped anywhere along the constructor, create(), get() or newInstance() chain.
   */
  private final Provider<SimpleCache> playerCacheProvider;

  private final Provider<SimpleCache> downloadCacheProvider;

  private CachePlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SimpleCache> playerCacheProvider,
      Provider<SimpleCache> downloadCacheProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.playerCacheProvider = playerCacheProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public CachePlaylistViewModel get() {
    // Every call re-reads all four providers and constructs a new view model. The player cache
    // must stay third and the download cache fourth to match newInstance().
    return newInstance(contextProvider.get(), databaseProvider.get(), playerCacheProvider.get(), downloadCacheProvider.get());
  }

  public static CachePlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SimpleCache> playerCacheProvider,
      Provider<SimpleCache> downloadCacheProvider) {
    return new CachePlaylistViewModel_Factory(contextProvider, databaseProvider, playerCacheProvider, downloadCacheProvider);
  }

  public static CachePlaylistViewModel newInstance(Context context, MusicDatabase database,
      SimpleCache playerCache, SimpleCache downloadCache) {
    return new CachePlaylistViewModel(context, database, playerCache, downloadCache);
  }
}
