/*
 * Supplies MusicDatabase by resolving an InternalDatabase from its provider on each get() and
 * passing it to AppModule.provideDatabase; a null from the module fails in
 * checkNotNullFromProvides. The provider is read only inside get(), so creating the factory
 * resolves nothing.
 */
package com.obdenix.music.di;

import com.obdenix.music.db.InternalDatabase;
import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<MusicDatabase> {
  private final Provider<InternalDatabase> databaseProvider;

  private AppModule_ProvideDatabaseFactory(Provider<InternalDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MusicDatabase get() {
    return provideDatabase(databaseProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<InternalDatabase> databaseProvider) {
    return new AppModule_ProvideDatabaseFactory(databaseProvider);
  }

  public static MusicDatabase provideDatabase(InternalDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(database));
  }
}
