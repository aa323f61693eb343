/*
 * Creates AutoPlaylistViewModel instances for Dagger. The factory holds providers for a Context,
 * the MusicDatabase, a SavedStateHandle and SyncUtils. create() builds the factory from them.
 * get() draws one value from each provider and hands them to newInstance(), which calls the
 * constructor with the arguments in that order.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoPlaylistViewModel_Factory implements Factory<AutoPlaylistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  /**
   * Kept private so callers go through create().
   */
  private AutoPlaylistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public AutoPlaylistViewModel get() {
    // A new view model is built on each call, with fresh values from every provider. Here
    // SavedStateHandle comes before SyncUtils. All four arguments have distinct types, so a wrong
    // order fails to compile rather than passing a value to the wrong parameter.
    return newInstance(contextProvider.get(), databaseProvider.get(), savedStateHandleProvider.get(), syncUtilsProvider.get());
  }

  public static AutoPlaylistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SyncUtils> syncUtilsProvider) {
    return new AutoPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider, syncUtilsProvider);
  }

  public static AutoPlaylistViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle, SyncUtils syncUtils) {
    return new AutoPlaylistViewModel(context, database, savedStateHandle, syncUtils);
  }
}
