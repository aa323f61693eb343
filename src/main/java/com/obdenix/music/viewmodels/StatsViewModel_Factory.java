/*
 * Builds stats view models for Dagger from a context provider and a database provider. get reads
 * both on each call and passes them to newInstance, which calls the constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatsViewModel_Factory implements Factory<StatsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private StatsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Both providers are queried per call, so each get yields a fresh view model.
   */
  @Override
  public StatsViewModel get() {
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static StatsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new StatsViewModel_Factory(contextProvider, databaseProvider);
  }

  /**
   * Static so code holding both dependencies can build the view model directly.
   */
  public static StatsViewModel newInstance(Context context, MusicDatabase database) {
    return new StatsViewModel(context, database);
  }
}
