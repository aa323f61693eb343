/*
 * Builds SyncUtils from a Context and a MusicDatabase taken from the two stored providers.
 * create() wraps the providers, and newInstance() calls the constructor directly with values
 * already in hand.
 */
package com.obdenix.music.utils;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncUtils_Factory implements Factory<SyncUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private SyncUtils_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncUtils get() {
    // Both providers are queried on each call, so every get() builds a new SyncUtils. It shares
    // only whatever context and database instances the providers hand back.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static SyncUtils_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new SyncUtils_Factory(contextProvider, databaseProvider);
  }

  public static SyncUtils newInstance(Context context, MusicDatabase database) {
    return new SyncUtils(context, database);
  }
}
