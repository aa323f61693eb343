/*
 * Builds AlbumViewModel from a MusicDatabase and a SavedStateHandle. get() takes both from the
 * stored providers and hands them to newInstance(), which calls the constructor. create() is the
 * only way to obtain a factory.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AlbumViewModel_Factory(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Both providers are queried on every call, database first, so each new view model gets the
    // handle the provider returns at that moment.
    return newInstance(databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AlbumViewModel_Factory create(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AlbumViewModel_Factory(databaseProvider, savedStateHandleProvider);
  }

  public static AlbumViewModel newInstance(MusicDatabase database, SavedStateHandle savedStateHandle) {
    return new AlbumViewModel(database, savedStateHandle);
  }
}
