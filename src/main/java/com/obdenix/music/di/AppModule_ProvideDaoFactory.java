/*
 * Supplies DatabaseDao: get() resolves an InternalDatabase through its provider, then hands it to
 * AppModule.provideDao, and checkNotNullFromProvides rejects a null DAO with NullPointerException.
 * The static provideDao skips the provider for a caller that already holds the database. No DAO is
 * kept here.
 */
package com.obdenix.music.di;

import com.obdenix.music.db.DatabaseDao;
import com.obdenix.music.db.InternalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDaoFactory implements Factory<DatabaseDao> {
  private final Provider<InternalDatabase> databaseProvider;

  private AppModule_ProvideDaoFactory(Provider<InternalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseDao get() {
    return provideDao(databaseProvider.get());
  }

  public static AppModule_ProvideDaoFactory create(Provider<InternalDatabase> databaseProvider) {
    return new AppModule_ProvideDaoFactory(databaseProvider);
  }

  public static DatabaseDao provideDao(InternalDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDao(database));
  }
}
