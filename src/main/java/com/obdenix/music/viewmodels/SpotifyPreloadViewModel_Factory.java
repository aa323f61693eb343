/*
 * Creates preload view models, which depend only on the music database. create wraps the database
 * provider, and get reads it once per call and passes the value to newInstance.
 */
package com.obdenix.music.viewmodels;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpotifyPreloadViewModel_Factory implements Factory<SpotifyPreloadViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private SpotifyPreloadViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * A new view model is built on every call.
   */
  @Override
  public SpotifyPreloadViewModel get() {
    return newInstance(databaseProvider.get());
  }

  public static SpotifyPreloadViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    return new SpotifyPreloadViewModel_Factory(databaseProvider);
  }

  /**
   * Lets callers that already hold a database build the view model directly.
   */
  public static SpotifyPreloadViewModel newInstance(MusicDatabase database) {
    return new SpotifyPreloadViewModel(database);
  }
}
