/*
 * Constructs ObdenixWidgetManager for Dagger: the factory keeps providers for a Context and the
 * MusicDatabase, and each get call resolves both and hands them to newInstance, which invokes the
 * constructor.
 */
package com.obdenix.music.widget;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObdenixWidgetManager_Factory implements Factory<ObdenixWidgetManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private ObdenixWidgetManager_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ObdenixWidgetManager get() {
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  /**
   * Use create with providers to wire the factory into a graph; newInstance instead builds a
   * manager directly from values that are already resolved.
   */
  public static ObdenixWidgetManager_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new ObdenixWidgetManager_Factory(contextProvider, databaseProvider);
  }

  public static ObdenixWidgetManager newInstance(Context context, MusicDatabase database) {
    return new ObdenixWidgetManager(context, database);
  }
}
