/*
 * Creates NewReleaseViewModel objects from a Context provider and a MusicDatabase provider. create
 * only wraps the providers; get resolves both and hands them to newInstance, which invokes the
 * constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewReleaseViewModel_Factory implements Factory<NewReleaseViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private NewReleaseViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewReleaseViewModel get() {
    // Neither provider result is stored here, and newInstance always uses new, so each get call
    // produces a distinct view model.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static NewReleaseViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new NewReleaseViewModel_Factory(contextProvider, databaseProvider);
  }

  public static NewReleaseViewModel newInstance(Context context, MusicDatabase database) {
    return new NewReleaseViewModel(context, database);
  }
}
