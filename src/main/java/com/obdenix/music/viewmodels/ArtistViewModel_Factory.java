/*
 * Builds ArtistViewModel instances for Dagger from four providers: Context, MusicDatabase,
 * SyncUtils and SavedStateHandle. create() wraps the providers in a new factory. get() reads one
 * value from each provider, and newInstance() forwards the values to the view model constructor in
 * that same order.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistViewModel_Factory implements Factory<ArtistViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so factories come only from create() or from Dagger's own wiring.
   */
  private ArtistViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistViewModel get() {
    // Every call asks each provider again and builds a fresh ArtistViewModel. Here SyncUtils is
    // the third argument, while AutoPlaylistViewModel_Factory passes it last, so keep each order
    // matched to its own constructor.
    return newInstance(contextProvider.get(), databaseProvider.get(), syncUtilsProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider, savedStateHandleProvider);
  }

  public static ArtistViewModel newInstance(Context context, MusicDatabase database,
      SyncUtils syncUtils, SavedStateHandle savedStateHandle) {
    return new ArtistViewModel(context, database, syncUtils, savedStateHandle);
  }
}
