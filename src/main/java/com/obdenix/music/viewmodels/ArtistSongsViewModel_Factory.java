/*
 * Builds ArtistSongsViewModel instances for Dagger from three providers: a Context, the
 * MusicDatabase and a SavedStateHandle. create() wraps the providers in a new factory. get() reads
 * one value from each provider and passes them to newInstance(), which calls the view model
 * constructor in that order.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistSongsViewModel_Factory implements Factory<ArtistSongsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so a factory can only be obtained through create().
   */
  private ArtistSongsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistSongsViewModel get() {
    // The providers are queried again on every call, so each get() constructs a new
    // ArtistSongsViewModel rather than returning a cached one.
    return newInstance(contextProvider.get(), databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistSongsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistSongsViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
  }

  public static ArtistSongsViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new ArtistSongsViewModel(context, database, savedStateHandle);
  }
}
