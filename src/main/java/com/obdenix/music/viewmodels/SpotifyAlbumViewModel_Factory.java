/*
 * Builds SpotifyAlbumViewModel instances from three providers: a context, a saved state handle and
 * the music database. create stores them. Each get call reads every provider and passes the values
 * to newInstance, which calls the constructor directly.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpotifyAlbumViewModel_Factory implements Factory<SpotifyAlbumViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private SpotifyAlbumViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached, so each call returns a new view model built from fresh provider values.
   */
  @Override
  public SpotifyAlbumViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), databaseProvider.get());
  }

  public static SpotifyAlbumViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new SpotifyAlbumViewModel_Factory(contextProvider, savedStateHandleProvider, databaseProvider);
  }

  /**
   * Arguments follow the constructor order: context, saved state handle, database.
   */
  public static SpotifyAlbumViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, MusicDatabase database) {
    return new SpotifyAlbumViewModel(context, savedStateHandle, database);
  }
}
