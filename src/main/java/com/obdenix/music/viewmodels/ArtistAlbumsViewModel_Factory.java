/*
 * Builds ArtistAlbumsViewModel from a MusicDatabase and a SavedStateHandle. get() pulls both from
 * the stored providers and passes them to newInstance(), which calls the constructor. The private
 * constructor leaves create() as the only way to obtain a factory.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistAlbumsViewModel_Factory implements Factory<ArtistAlbumsViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ArtistAlbumsViewModel_Factory(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistAlbumsViewModel get() {
    // Both providers are queried on each call, database first. Every call therefore returns a new
    // view model holding whatever instances the providers supply then.
    return newInstance(databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistAlbumsViewModel_Factory create(Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistAlbumsViewModel_Factory(databaseProvider, savedStateHandleProvider);
  }

  public static ArtistAlbumsViewModel newInstance(MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new ArtistAlbumsViewModel(database, savedStateHandle);
  }
}
