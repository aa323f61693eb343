/*
 * Creates LocalFilesViewModel objects for dependency injection from a Context provider and a
 * MusicDatabase provider. create only stores the two providers; get resolves both and passes the
 * results to newInstance, which calls the constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalFilesViewModel_Factory implements Factory<LocalFilesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private LocalFilesViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalFilesViewModel get() {
    // Nothing is cached here and newInstance always uses new, so each get call returns a separate
    // view model.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static LocalFilesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new LocalFilesViewModel_Factory(contextProvider, databaseProvider);
  }

  public static LocalFilesViewModel newInstance(Context context, MusicDatabase database) {
    return new LocalFilesViewModel(context, database);
  }
}
