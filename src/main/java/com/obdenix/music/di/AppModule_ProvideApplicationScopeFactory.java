/*
 * Supplies the app's CoroutineScope by calling AppModule.provideApplicationScope, which needs no
 * inputs; checkNotNullFromProvides throws NullPointerException if that returns null. The factory
 * keeps no instance, so each get() asks the module again.
 */
package com.obdenix.music.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private AppModule_ProvideApplicationScopeFactory() {
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static AppModule_ProvideApplicationScopeFactory create() {
    return new AppModule_ProvideApplicationScopeFactory();
  }

  public static CoroutineScope provideApplicationScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationScope());
  }
}
