/*
 * Supplies a media3 SimpleCache for downloads from a Context and the DatabaseProvider binding,
 * both passed to AppModule.provideDownloadCache; checkNotNullFromProvides rejects a null cache.
 * Its inputs and type match the player cache factory's, and only the module method it calls
 * differs.
 */
package com.obdenix.music.di;

import android.content.Context;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDownloadCacheFactory implements Factory<SimpleCache> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private AppModule_ProvideDownloadCacheFactory(Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProviderProvider) {
    this.contextProvider = contextProvider;
    this.databaseProviderProvider = databaseProviderProvider;
  }

  @Override
  public SimpleCache get() {
    // Resolves the context, then the database provider, on every call; no cache is kept here, and
    // media3 lets a cache folder back only one live SimpleCache at a time.
    return provideDownloadCache(contextProvider.get(), databaseProviderProvider.get());
  }

  public static AppModule_ProvideDownloadCacheFactory create(Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProviderProvider) {
    return new AppModule_ProvideDownloadCacheFactory(contextProvider, databaseProviderProvider);
  }

  public static SimpleCache provideDownloadCache(Context context, DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadCache(context, databaseProvider));
  }
}
