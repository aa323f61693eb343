/*
 * Creates OnlinePodcastViewModel objects from a saved state handle, the music database and
 * SyncUtils, each drawn from its own provider. create only stores the providers. The dependencies
 * are fetched later, inside get, and handed to newInstance.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlinePodcastViewModel_Factory implements Factory<OnlinePodcastViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private OnlinePodcastViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  /**
   * Every call fetches all three values again and builds a new view model; nothing is cached
   * between calls.
   */
  @Override
  public OnlinePodcastViewModel get() {
    return newInstance(savedStateHandleProvider.get(), databaseProvider.get(), syncUtilsProvider.get());
  }

  public static OnlinePodcastViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider) {
    return new OnlinePodcastViewModel_Factory(savedStateHandleProvider, databaseProvider, syncUtilsProvider);
  }

  /**
   * Argument order matches the constructor: saved state, then database, then sync utilities.
   */
  public static OnlinePodcastViewModel newInstance(SavedStateHandle savedStateHandle,
      MusicDatabase database, SyncUtils syncUtils) {
    return new OnlinePodcastViewModel(savedStateHandle, database, syncUtils);
  }
}
