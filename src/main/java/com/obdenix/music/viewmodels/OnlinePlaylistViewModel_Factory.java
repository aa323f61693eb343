/*
 * Builds OnlinePlaylistViewModel instances from three providers: a context, a saved state handle
 * and the music database. create only stores the providers. Each get call asks every provider for
 * a value and passes the values to newInstance, which calls the constructor directly.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlinePlaylistViewModel_Factory implements Factory<OnlinePlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private OnlinePlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The providers are read in constructor argument order on every call and nothing is cached here,
   * so each call yields a new view model.
   */
  @Override
  public OnlinePlaylistViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), databaseProvider.get());
  }

  public static OnlinePlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new OnlinePlaylistViewModel_Factory(contextProvider, savedStateHandleProvider, databaseProvider);
  }

  /**
   * Can be used without providers when the caller already holds all three values.
   */
  public static OnlinePlaylistViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, MusicDatabase database) {
    return new OnlinePlaylistViewModel(context, savedStateHandle, database);
  }
}
