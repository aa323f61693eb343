/*
 * Builds a ListenTogetherClient from a Context obtained through a Dagger provider. create stores
 * the provider, and get pulls a Context from it on each call and hands it to newInstance, which
 * calls the constructor. Each get returns a fresh client, so any sharing must come from how this
 * factory is scoped.
 */
package com.obdenix.music.listentogether;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListenTogetherClient_Factory implements Factory<ListenTogetherClient> {
  private final Provider<Context> contextProvider;

  private ListenTogetherClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenTogetherClient get() {
    return newInstance(contextProvider.get());
  }

  public static ListenTogetherClient_Factory create(Provider<Context> contextProvider) {
    return new ListenTogetherClient_Factory(contextProvider);
  }

  public static ListenTogetherClient newInstance(Context context) {
    return new ListenTogetherClient(context);
  }
}
