/*
 * Supplies a media3 SimpleCache for playback from a Context and the DatabaseProvider binding via
 * AppModule.providePlayerCache, with checkNotNullFromProvides rejecting null. Its inputs and type
 * match the download cache factory's; what tells the two caches apart lies in the module methods
 * they call.
 */
package com.obdenix.music.di;

import android.content.Context;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePlayerCacheFactory implements Factory<SimpleCache> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private AppModule_ProvidePlayerCacheFactory(Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProviderProvider) {
    this.contextProvider = contextProvider;
    this.databaseProviderProvider = databaseProviderProvider;
  }

  @Override
  public SimpleCache get() {
    // Each get() resolves both providers and asks the module again; this factory holds no cache of
    // its own.
    return providePlayerCache(contextProvider.get(), databaseProviderProvider.get());
  }

  public static AppModule_ProvidePlayerCacheFactory create(Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProviderProvider) {
    return new AppModule_ProvidePlayerCacheFactory(contextProvider, databaseProviderProvider);
  }

  public static SimpleCache providePlayerCache(Context context, DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayerCache(context, databaseProvider));
  }
}
