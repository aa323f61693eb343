/*
 * Creates LocalSearchViewModel objects from a Context provider and a MusicDatabase provider. The
 * static create stores the providers in a new factory; get pulls one value from each and delegates
 * construction to newInstance.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalSearchViewModel_Factory implements Factory<LocalSearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private LocalSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalSearchViewModel get() {
    // Because the providers are resolved inside get and not in the constructor, each request reads
    // the current values and yields a new view model.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static LocalSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new LocalSearchViewModel_Factory(contextProvider, databaseProvider);
  }

  public static LocalSearchViewModel newInstance(Context context, MusicDatabase database) {
    return new LocalSearchViewModel(context, database);
  }
}
