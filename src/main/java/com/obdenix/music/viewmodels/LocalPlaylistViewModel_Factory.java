/*
 * Creates LocalPlaylistViewModel objects from three providers: a Context, a MusicDatabase and a
 * SavedStateHandle. create only stores the providers. get resolves them in that order and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalPlaylistViewModel_Factory implements Factory<LocalPlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LocalPlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocalPlaylistViewModel get() {
    // All three providers are queried again on each call, and newInstance always constructs a
    // fresh object, so no two get results are the same instance.
    return newInstance(contextProvider.get(), databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static LocalPlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocalPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the three values build the view model without wrapping them
   * in providers.
   */
  public static LocalPlaylistViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new LocalPlaylistViewModel(context, database, savedStateHandle);
  }
}
