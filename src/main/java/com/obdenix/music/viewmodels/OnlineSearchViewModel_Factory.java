/*
 * Builds OnlineSearchViewModel instances from providers for a context, a saved state handle and
 * the music database. The providers passed to create are stored unchanged. get pulls one value
 * from each and passes them to newInstance, which calls the constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineSearchViewModel_Factory implements Factory<OnlineSearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private OnlineSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached: each call reads all three providers again and returns a new view model.
   */
  @Override
  public OnlineSearchViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), databaseProvider.get());
  }

  public static OnlineSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new OnlineSearchViewModel_Factory(contextProvider, savedStateHandleProvider, databaseProvider);
  }

  /**
   * The order here must match the constructor: context, saved state handle, database.
   */
  public static OnlineSearchViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, MusicDatabase database) {
    return new OnlineSearchViewModel(context, savedStateHandle, database);
  }
}
