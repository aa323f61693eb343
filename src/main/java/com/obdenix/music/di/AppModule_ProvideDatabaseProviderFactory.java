/*
 * Supplies the media3 DatabaseProvider from a Context: get() resolves the context, calls
 * AppModule.provideDatabaseProvider, and checkNotNullFromProvides throws if the module returns
 * null. Both SimpleCache factories take this binding as their second input, so their caches are
 * built on whatever it supplies.
 */
package com.obdenix.music.di;

import android.content.Context;
import androidx.media3.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideDatabaseProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    return provideDatabaseProvider(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseProviderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseProviderFactory(contextProvider);
  }

  public static DatabaseProvider provideDatabaseProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabaseProvider(context));
  }
}
