/*
 * Builds a ListenTogetherManager from a ListenTogetherClient and a Context, each drawn from its
 * own Dagger provider. create stores both providers, and get resolves them and passes the results
 * to newInstance. The client provider may itself be backed by ListenTogetherClient_Factory, so one
 * get can build a whole client too.
 */
package com.obdenix.music.listentogether;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListenTogetherManager_Factory implements Factory<ListenTogetherManager> {
  private final Provider<ListenTogetherClient> clientProvider;

  private final Provider<Context> contextProvider;

  private ListenTogetherManager_Factory(Provider<ListenTogetherClient> clientProvider,
      Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenTogetherManager get() {
    // Providers are queried left to right, client then context; if the client provider throws, the
    // context provider is never asked and no manager is built.
    return newInstance(clientProvider.get(), contextProvider.get());
  }

  public static ListenTogetherManager_Factory create(Provider<ListenTogetherClient> clientProvider,
      Provider<Context> contextProvider) {
    return new ListenTogetherManager_Factory(clientProvider, contextProvider);
  }

  public static ListenTogetherManager newInstance(ListenTogetherClient client, Context context) {
    return new ListenTogetherManager(client, context);
  }
}
