/*
 * Creates ExploreViewModel objects for Dagger from a Context and a MusicDatabase. create() only
 * stores the two providers, and each get() pulls one value from each and passes them to
 * newInstance(), which builds a new view model.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private ExploreViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Arguments are evaluated left to right, so the context provider is asked before the database
    // provider.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new ExploreViewModel_Factory(contextProvider, databaseProvider);
  }

  public static ExploreViewModel newInstance(Context context, MusicDatabase database) {
    return new ExploreViewModel(context, database);
  }
}
