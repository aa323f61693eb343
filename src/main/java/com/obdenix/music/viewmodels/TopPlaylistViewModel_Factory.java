/*
 * Creates top-playlist view models from context, database and SavedStateHandle providers. get
 * reads all three on each call, and newInstance passes them to the constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopPlaylistViewModel_Factory implements Factory<TopPlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order is context, database, saved state handle. This differs from
   * SpotifyPlaylistViewModel_Factory, which takes the handle second, because each factory follows
   * its own constructor.
   */
  private TopPlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The providers are read on every call, so each get builds a new view model.
   */
  @Override
  public TopPlaylistViewModel get() {
    return newInstance(contextProvider.get(), databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TopPlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TopPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies, in the constructor's
   * order.
   */
  public static TopPlaylistViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new TopPlaylistViewModel(context, database, savedStateHandle);
  }
}
