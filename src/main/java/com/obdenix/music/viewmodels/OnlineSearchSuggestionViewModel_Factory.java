/*
 * Produces OnlineSearchSuggestionViewModel objects that need only a context and the music
 * database, with no saved state handle. The providers are kept from create and queried on each
 * get.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineSearchSuggestionViewModel_Factory implements Factory<OnlineSearchSuggestionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private OnlineSearchSuggestionViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Both providers are asked on every call, so each call returns a separate view model.
   */
  @Override
  public OnlineSearchSuggestionViewModel get() {
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static OnlineSearchSuggestionViewModel_Factory create(
      Provider<Context> contextProvider, Provider<MusicDatabase> databaseProvider) {
    return new OnlineSearchSuggestionViewModel_Factory(contextProvider, databaseProvider);
  }

  /**
   * Constructs the view model directly for callers that already have both values.
   */
  public static OnlineSearchSuggestionViewModel newInstance(Context context,
      MusicDatabase database) {
    return new OnlineSearchSuggestionViewModel(context, database);
  }
}
