/*
 * Builds a LyricsHelper from a Context and a NetworkConnectivityObserver supplied by Dagger
 * providers. create keeps both providers, and every get resolves them in that order and passes
 * them to newInstance, which calls the constructor. No instance is kept, so each get yields a new
 * helper.
 */
package com.obdenix.music.lyrics;

import android.content.Context;

import com.obdenix.music.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LyricsHelper_Factory implements Factory<LyricsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityProvider;

  private LyricsHelper_Factory(Provider<Context> contextProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    this.contextProvider = contextProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsHelper get() {
    // Context is resolved before the connectivity observer, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), networkConnectivityProvider.get());
  }

  public static LyricsHelper_Factory create(Provider<Context> contextProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityProvider) {
    return new LyricsHelper_Factory(contextProvider, networkConnectivityProvider);
  }

  public static LyricsHelper newInstance(Context context,
      NetworkConnectivityObserver networkConnectivity) {
    return new LyricsHelper(context, networkConnectivity);
  }
}
