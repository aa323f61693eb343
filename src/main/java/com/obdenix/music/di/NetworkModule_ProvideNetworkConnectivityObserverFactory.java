/*
 * Supplies NetworkConnectivityObserver by resolving the application Context and calling
 * NetworkModule.provideNetworkConnectivityObserver, which builds a new observer;
 * checkNotNullFromProvides guards the result. get() builds one every time, so the single instance
 * promised by @Singleton on the module method has to be kept by the component holding this
 * factory.
 */
package com.obdenix.music.di;

import android.content.Context;
import com.obdenix.music.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideNetworkConnectivityObserverFactory implements Factory<NetworkConnectivityObserver> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideNetworkConnectivityObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityObserver get() {
    return provideNetworkConnectivityObserver(contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkConnectivityObserverFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkConnectivityObserverFactory(contextProvider);
  }

  public static NetworkConnectivityObserver provideNetworkConnectivityObserver(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConnectivityObserver(context));
  }
}
