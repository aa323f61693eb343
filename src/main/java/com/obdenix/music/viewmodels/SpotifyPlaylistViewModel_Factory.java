/*
 * Creates playlist view models that also receive a SavedStateHandle. The factory keeps three
 * providers. get reads context, saved state and database in that order and hands them to
 * newInstance, which calls the constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpotifyPlaylistViewModel_Factory implements Factory<SpotifyPlaylistViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * The handle comes from a provider, so each view model gets whatever handle that provider
   * returns when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private SpotifyPlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call builds a new view model. The arguments follow this constructor's order of context,
   * saved state handle, database.
   */
  @Override
  public SpotifyPlaylistViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), databaseProvider.get());
  }

  public static SpotifyPlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new SpotifyPlaylistViewModel_Factory(contextProvider, savedStateHandleProvider, databaseProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies. It skips the
   * providers entirely.
   */
  public static SpotifyPlaylistViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, MusicDatabase database) {
    return new SpotifyPlaylistViewModel(context, savedStateHandle, database);
  }
}
