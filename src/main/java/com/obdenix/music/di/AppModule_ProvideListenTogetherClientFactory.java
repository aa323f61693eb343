/*
 * Supplies ListenTogetherClient by resolving a Context and calling
 * AppModule.provideListenTogetherClient; a null return fails in checkNotNullFromProvides. Nothing
 * is cached in this factory, so each get() calls the module again. The manager factory takes this
 * binding as its second input.
 */
package com.obdenix.music.di;

import android.content.Context;
import com.obdenix.music.listentogether.ListenTogetherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideListenTogetherClientFactory implements Factory<ListenTogetherClient> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideListenTogetherClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenTogetherClient get() {
    return provideListenTogetherClient(contextProvider.get());
  }

  public static AppModule_ProvideListenTogetherClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideListenTogetherClientFactory(contextProvider);
  }

  public static ListenTogetherClient provideListenTogetherClient(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideListenTogetherClient(context));
  }
}
