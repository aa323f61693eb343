/*
 * Supplies WrappedAudioService by resolving a Context and calling
 * WrappedModule.provideWrappedAudioService, which constructs a new service on each call;
 * checkNotNullFromProvides guards against null. Because get() never caches, the one-instance rule
 * from @Singleton on the module method depends on the component wrapping this factory.
 */
package com.obdenix.music.di;

import android.content.Context;
import com.obdenix.music.ui.screens.wrapped.WrappedAudioService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappedModule_ProvideWrappedAudioServiceFactory implements Factory<WrappedAudioService> {
  private final Provider<Context> contextProvider;

  private WrappedModule_ProvideWrappedAudioServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WrappedAudioService get() {
    return provideWrappedAudioService(contextProvider.get());
  }

  public static WrappedModule_ProvideWrappedAudioServiceFactory create(Provider<Context> contextProvider) {
    return new WrappedModule_ProvideWrappedAudioServiceFactory(contextProvider);
  }

  public static WrappedAudioService provideWrappedAudioService(Context context) {
    return Preconditions.checkNotNullFromProvides(WrappedModule.INSTANCE.provideWrappedAudioService(context));
  }
}
