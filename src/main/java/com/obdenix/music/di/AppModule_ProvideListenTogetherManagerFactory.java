/*
 * Supplies ListenTogetherManager from a Context and a ListenTogetherClient, passing both to
 * AppModule.provideListenTogetherManager; checkNotNullFromProvides throws NullPointerException on
 * a null result. The client comes through its own binding, so the manager receives whichever
 * client that binding yields.
 */
package com.obdenix.music.di;

import android.content.Context;
import com.obdenix.music.listentogether.ListenTogetherClient;
import com.obdenix.music.listentogether.ListenTogetherManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideListenTogetherManagerFactory implements Factory<ListenTogetherManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ListenTogetherClient> clientProvider;

  private AppModule_ProvideListenTogetherManagerFactory(Provider<Context> contextProvider, Provider<ListenTogetherClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ListenTogetherManager get() {
    // Both providers are resolved on every get(), context first; nothing is cached in this
    // factory.
    return provideListenTogetherManager(contextProvider.get(), clientProvider.get());
  }

  public static AppModule_ProvideListenTogetherManagerFactory create(Provider<Context> contextProvider, Provider<ListenTogetherClient> clientProvider) {
    return new AppModule_ProvideListenTogetherManagerFactory(contextProvider, clientProvider);
  }

  public static ListenTogetherManager provideListenTogetherManager(Context context, ListenTogetherClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideListenTogetherManager(context, client));
  }
}
