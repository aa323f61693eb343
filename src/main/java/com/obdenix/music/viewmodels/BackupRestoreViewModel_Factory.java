/*
 * Constructs BackupRestoreViewModel for Dagger from a single MusicDatabase provider. create()
 * makes the factory, and get() fetches the database and calls newInstance().
 */
package com.obdenix.music.viewmodels;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupRestoreViewModel_Factory implements Factory<BackupRestoreViewModel> {
  private final Provider<MusicDatabase> databaseProvider;

  private BackupRestoreViewModel_Factory(Provider<MusicDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackupRestoreViewModel get() {
    // Runs on every call, so each get() returns a new view model built with whatever database the
    // provider supplies then.
    return newInstance(databaseProvider.get());
  }

  public static BackupRestoreViewModel_Factory create(Provider<MusicDatabase> databaseProvider) {
    return new BackupRestoreViewModel_Factory(databaseProvider);
  }

  public static BackupRestoreViewModel newInstance(MusicDatabase database) {
    return new BackupRestoreViewModel(database);
  }
}
