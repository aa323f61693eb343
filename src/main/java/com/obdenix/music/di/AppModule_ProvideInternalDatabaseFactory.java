/*
 * Supplies InternalDatabase by resolving a Context and calling AppModule.provideInternalDatabase,
 * with checkNotNullFromProvides turning a null result into NullPointerException. The DAO and
 * MusicDatabase factories both take this binding as their only input, so it is resolved before
 * either of them can produce a value.
 */
package com.obdenix.music.di;

import android.content.Context;
import com.obdenix.music.db.InternalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideInternalDatabaseFactory implements Factory<InternalDatabase> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideInternalDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalDatabase get() {
    return provideInternalDatabase(contextProvider.get());
  }

  public static AppModule_ProvideInternalDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideInternalDatabaseFactory(contextProvider);
  }

  public static InternalDatabase provideInternalDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInternalDatabase(context));
  }
}
